package com.pelrelix.ds.gradex.message;

/** Stand-in for the engine's message model: a text in the current language. */
public interface MessageModel {

    String getLocalisedString();
}
