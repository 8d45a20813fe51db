package com.beltefen.indiaes.service.interfaces.login;

/**
 * Is thrown to indicate that a login operation has been aborted by the user -> e.g. pressing on abort button
 */
public class UserCancelException extends Exception {
}
