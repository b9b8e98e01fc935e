/*
 * Container element whose only accessor returns its Relationship children as a list, resolved from
 * the same type system handle as Relationship itself.
 */
package org.daltaria.relationships;

import java.util.List;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;

public interface Relationships extends XmlObject {
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(Relationships.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s0B482D0B338CC9641C1543C3510577FE").resolveHandle("ctrelationshipse33ftype");

    List<Relationship> getRelationshipList();
}
