package com.cjj;

/**
 * Stand-in for com.cjj:MaterialRefreshLayout; not the library.
 * The obfuscated name the callers use for MaterialRefreshListener.
 */
public abstract class r extends MaterialRefreshListener {
}
