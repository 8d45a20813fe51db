package com.ixtatia.zbus.data;

/** Stand-in for a server answer (a type only). */
public interface Result {
}
