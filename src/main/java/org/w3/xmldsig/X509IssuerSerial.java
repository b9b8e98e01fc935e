/*
 * XML signature issuer-serial element for an X.509 certificate. It is written through two setters:
 * the issuer name as a string and the serial number as a BigInteger, which holds serials longer
 * than a long.
 */
package org.w3.xmldsig;

import java.math.BigInteger;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;

public interface X509IssuerSerial extends XmlObject {
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(X509IssuerSerial.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s0B482D0B338CC9641C1543C3510577FE").resolveHandle("x509issuerserialtype7eb2type");

    void setX509IssuerName(String str);

    void setX509SerialNumber(BigInteger bigInteger);
}
