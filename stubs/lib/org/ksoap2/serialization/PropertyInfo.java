// Stand-in for the ksoap2-android library (not served by any registry): one named property (a
// request argument or a response child element) of a SoapObject.
package org.ksoap2.serialization;

public class PropertyInfo {

    public String name;
    public String namespace;
    public Object type;
    public Object value;

    public PropertyInfo() {
    }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getNamespace() { return namespace; }

    public void setNamespace(String namespace) { this.namespace = namespace; }

    public Object getType() { return type; }

    public void setType(Object type) { this.type = type; }

    public Object getValue() { return value; }

    public void setValue(Object value) { this.value = value; }
}
