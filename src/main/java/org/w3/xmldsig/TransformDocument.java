/*
 * Wraps a DOM node holding a signature transform as a typed document. Factory.parse builds the
 * document, and getTransform returns the inner Transform element.
 */
package org.w3.xmldsig;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.w3c.dom.Node;

public interface TransformDocument extends XmlObject {
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(TransformDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s0B482D0B338CC9641C1543C3510577FE").resolveHandle("transforme335doctype");

    public static final class Factory {
        public static TransformDocument parse(Node node) throws XmlException {
            // Parses the node against this document type with no XmlOptions and casts the result.
            return (TransformDocument) XmlBeans.getContextTypeLoader().parse(node, TransformDocument.type, null);
        }
    }

    Transform getTransform();
}
