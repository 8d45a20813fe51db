package com.beltefen.xentry.authorization;

/** Stand-in for the authorization server's technical failure (a type only). */
public class ZBusTechnicalException extends Exception {

    private static final long serialVersionUID = 1L;
}
