/*
 * Turns an XML digital signature into a typed document, starting from either a byte stream or an
 * existing DOM node. Both overloads parse through the context type loader against this document
 * type.
 */
package org.w3.xmldsig;

import java.io.IOException;
import java.io.InputStream;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.w3c.dom.Node;

public interface SignatureDocument extends XmlObject {
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(SignatureDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s0B482D0B338CC9641C1543C3510577FE").resolveHandle("signature5269doctype");

    public static final class Factory {
        public static SignatureDocument parse(InputStream inputStream) throws XmlException, IOException {
            return (SignatureDocument) XmlBeans.getContextTypeLoader().parse(inputStream, SignatureDocument.type, null);
        }

        public static SignatureDocument parse(Node node) throws XmlException {
            // DOM overload: it reads no stream, so it declares only XmlException, and it parses
            // the given node with no XmlOptions.
            return (SignatureDocument) XmlBeans.getContextTypeLoader().parse(node, SignatureDocument.type, null);
        }
    }
}
