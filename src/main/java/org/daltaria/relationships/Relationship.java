/*
 * String-valued XMLBeans element for a single relationship: callers read its value and an external
 * flag, and write its target mode using one of the values held in TargetMode's table.
 */
package org.daltaria.relationships;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlString;

public interface Relationship extends XmlString {
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(Relationship.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s0B482D0B338CC9641C1543C3510577FE").resolveHandle("ctrelationship8cf8type");

    String getRelationshipValue();

    boolean isExternal();

    void setTargetMode(TargetMode.TargetModeValue targetMode);
}
