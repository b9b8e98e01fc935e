/*
 * Schema element carrying a single BigInteger measure, exposed through a matching getter and
 * setter, and resolved from the same type system as PageHeight.
 */
package org.daltaria.section;

import java.math.BigInteger;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;

public interface PageMeasure extends XmlObject {
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(PageMeasure.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sE130CAA0A01A7CDE5A2B4FEB8B311707").resolveHandle("cthpsmeasure3795type");

    BigInteger getMeasure();

    void setMeasure(BigInteger bigInteger);
}
