/*
 * XML digital signature digest method element, whose only declared operation writes the algorithm
 * identifier as a string.
 */
package org.w3.xmldsig;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;

public interface DigestMethod extends XmlObject {
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(DigestMethod.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s0B482D0B338CC9641C1543C3510577FE").resolveHandle("digestmethodtype5ce0type");

    void setAlgorithm(String str);
}
