package com.pelrelix.ds.gradex.message;

import com.pelrelix.ds.Res;

/** Stand-in for the engine's message that wraps a text resource id and its arguments. */
public class ResMessageWrapper implements MessageModel {

    private final int clsid;

    private final Integer resId;

    public ResMessageWrapper(int clsid, Integer resId, Object[] args) {
        this.clsid = clsid;
        this.resId = resId;
    }

    @Override
    public String getLocalisedString() {
        return resId == null ? null : Res.get(clsid, resId);
    }
}
