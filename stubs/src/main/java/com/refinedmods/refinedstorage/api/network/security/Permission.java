// Stand-in for Refined Storage's Permission.
package com.refinedmods.refinedstorage.api.network.security;

public enum Permission {
    INSERT, EXTRACT, AUTOCRAFTING, MODIFY, BUILD, SECURITY
}
