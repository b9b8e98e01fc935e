/*
 * Signature timestamp element whose format and value are both written as plain strings. Only
 * setters are declared, so it has no typed accessors for reading.
 */
package org.daltaria.signature;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;

public interface SignatureTime extends XmlObject {
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(SignatureTime.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s0B482D0B338CC9641C1543C3510577FE").resolveHandle("ctsignaturetime461dtype");

    void setFormat(String str);

    void setValue(String str);
}
