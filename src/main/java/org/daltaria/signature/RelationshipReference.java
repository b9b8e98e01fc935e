/*
 * String-valued signature element naming a relationship reference, whose reference value is read
 * and replaced through a string getter and a string setter.
 */
package org.daltaria.signature;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlString;

public interface RelationshipReference extends XmlString {
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(RelationshipReference.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s0B482D0B338CC9641C1543C3510577FE").resolveHandle("ctrelationshipreferencee68ftype");

    String getReferenceValue();

    void setReferenceValue(String str);
}
