// Stand-in for Forge's Event: cancel state and a result.
package net.minecraftforge.eventbus.api;

public class Event {
    private boolean canceled;

    public boolean isCancelable() {
        // Always false in this stub, so setCanceled always throws; Forge reads the event's
        // @Cancelable annotation instead.
        return false;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean cancel) {
        if (!isCancelable()) {
            throw new UnsupportedOperationException("Attempted to cancel an uncancelable event " + getClass().getName());
        }
        this.canceled = cancel;
    }

    public enum Result { DENY, DEFAULT, ALLOW }
}
