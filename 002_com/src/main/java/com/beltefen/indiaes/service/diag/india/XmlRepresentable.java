/*
 * Contract for objects that can render themselves as an XML string.
 */
package com.beltefen.indiaes.service.diag.india;

public interface XmlRepresentable {

    String toXML();
}
