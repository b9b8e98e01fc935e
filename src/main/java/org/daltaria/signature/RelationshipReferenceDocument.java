/*
 * Builds a relationship reference document. Factory.newInstance creates it,
 * addNewRelationshipReference adds the child element, and the child's value is then set through
 * setReferenceValue.
 */
package org.daltaria.signature;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;

public interface RelationshipReferenceDocument extends XmlObject {
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(RelationshipReferenceDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s0B482D0B338CC9641C1543C3510577FE").resolveHandle("relationshipreference8903doctype");

    public static final class Factory {
        public static RelationshipReferenceDocument newInstance() {
            // Creates a new document of this type from the context type loader, passing no
            // XmlOptions.
            return (RelationshipReferenceDocument) XmlBeans.getContextTypeLoader().newInstance(RelationshipReferenceDocument.type, null);
        }
    }

    RelationshipReference addNewRelationshipReference();

    RelationshipReference getRelationshipReference();
}
