package com.beltefen.xentry.authorization;

/** Stand-in for the authorization server proxy (a type only). */
public interface ZBusServerProxy {
}
