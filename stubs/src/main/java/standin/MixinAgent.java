// Stand-in for Forge's ModLauncher: a Java agent that applies a mixin config with the real Mixin library.
package standin;

import java.lang.instrument.*;
import java.security.ProtectionDomain;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class MixinAgent {
    private static final String[] SKIP = {"java/", "jdk/", "sun/", "org/spongepowered/", "org/objectweb/", "com/google/"};

    /** Started with -javaagent:rs1plus-stubs.jar=CONFIG, CONFIG being a class-path resource. */
    public static void premain(String config, Instrumentation inst) {
        MixinBootstrap.init();
        Mixins.addConfiguration(config);
        MixinService.phase.accept(Phase.DEFAULT);
        IMixinTransformer mixins = MixinService.factory.createTransformer();
        // Every class from a non-bootstrap loader outside the skipped prefixes passes through
        // Mixin here, whereas ModLauncher hands Mixin only classes of its transforming class
        // loader.
        inst.addTransformer(new ClassFileTransformer() {
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain pd, byte[] bytes) {
                if (loader == null || name == null) return null;
                for (String prefix : SKIP) if (name.startsWith(prefix)) return null;
                try {
                    String dotted = name.replace('/', '.');
                    byte[] out = mixins.transformClassBytes(dotted, dotted, bytes);
                    return out == bytes ? null : out;
                } catch (Throwable t) {
                    t.printStackTrace();
                    return null;
                }
            }
        });
    }
}
