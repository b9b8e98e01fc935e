/*
 * Document wrapper for a signature timestamp: Factory.newInstance builds the document, and
 * getSignatureTime returns the element whose format and value are then set.
 */
package org.daltaria.signature;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;

public interface SignatureTimeDocument extends XmlObject {
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(SignatureTimeDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s0B482D0B338CC9641C1543C3510577FE").resolveHandle("signaturetime9c91doctype");

    public static final class Factory {
        public static SignatureTimeDocument newInstance() {
            // New instance from the context type loader, passing no options.
            return (SignatureTimeDocument) XmlBeans.getContextTypeLoader().newInstance(SignatureTimeDocument.type, null);
        }
    }

    SignatureTime getSignatureTime();
}
