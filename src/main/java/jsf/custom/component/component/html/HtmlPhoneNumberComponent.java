/*
 * A phone-number input component that adds a "name" property, taken from a literal set through
 * setName or else from a "name" value expression, and carries that literal across requests by
 * saving it beside the superclass state.
 */
package jsf.custom.component.component.html;

import javax.el.ValueExpression;
import javax.faces.context.FacesContext;

import jsf.custom.component.component.UIPhoneNumberComponent;

public class HtmlPhoneNumberComponent extends UIPhoneNumberComponent {

    private String name;

    public String getFamily() {
        return COMPONENT_FAMILY;
    }

    /** The literal name if one was set, else the value of the "name" expression, else null. */
    public String getName() {
        if (name != null) {
            return name;
        }
        ValueExpression expression = getValueExpression("name");
        return expression == null ? null : (String) expression.getValue(getFacesContext().getELContext());
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object saveState(FacesContext context) {
        // The array order is what restoreState reads back: index 0 holds the superclass state and
        // index 1 the literal name.
        return new Object[] {super.saveState(context), name};
    }

    public void restoreState(FacesContext context, Object state) {
        Object[] values = (Object[]) state;
        super.restoreState(context, values[0]);
        // A null here leaves getName falling back to the "name" expression.
        name = (String) values[1];
    }
}
