/*
 * String-valued schema type with two allowed modes, External and Internal. Each mode is a
 * TargetModeValue instance registered in a single shared table, and both lookups return those
 * instances. Relationship.setTargetMode takes one of them.
 */
package org.daltaria.relationships;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.StringEnumAbstractBase;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlString;

public interface TargetMode extends XmlString {
    /**
     * Looked up by name in the table, so EXTERNAL and the table's External entry are the same
     * object.
     */
    public static final TargetModeValue EXTERNAL = TargetModeValue.forString("External");
    public static final TargetModeValue INTERNAL = TargetModeValue.forString("Internal");
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(TargetMode.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s0B482D0B338CC9641C1543C3510577FE").resolveHandle("sttargetmode0e8ctype");

    public static final class TargetModeValue extends StringEnumAbstractBase {
        private static final long serialVersionUID = 1;
        /**
         * External is code 1 and Internal is code 2, so forIntValue(2) and forString("Internal")
         * return the same instance.
         */
        public static final Table table = new Table(new TargetModeValue[]{new TargetModeValue("External", 1), new TargetModeValue("Internal", 2)});

        private TargetModeValue(String str, int i) {
            super(str, i);
        }

        public static TargetModeValue forIntValue(int i) {
            return (TargetModeValue) table.forInt(i);
        }

        // Maps a deserialized value back onto the shared table instance.
        private Object readResolve() {
            return forIntValue(intValue());
        }

        public static TargetModeValue forString(String str) {
            return (TargetModeValue) table.forString(str);
        }
    }
}
