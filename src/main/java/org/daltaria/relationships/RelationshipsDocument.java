/*
 * Entry point for reading relationships XML: Factory.parse turns a stream into a typed document.
 * getRelationships returns the container, and getRelationshipList on that container yields each
 * Relationship.
 */
package org.daltaria.relationships;

import java.io.IOException;
import java.io.InputStream;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;

public interface RelationshipsDocument extends XmlObject {
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(RelationshipsDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s0B482D0B338CC9641C1543C3510577FE").resolveHandle("relationships93b3doctype");

    public static final class Factory {
        public static RelationshipsDocument parse(InputStream inputStream) throws XmlException, IOException {
            // Uses the context type loader with no XmlOptions and casts the result to this
            // document type; it may throw XmlException or IOException.
            return (RelationshipsDocument) XmlBeans.getContextTypeLoader().parse(inputStream, RelationshipsDocument.type, null);
        }
    }

    Relationships getRelationships();
}
