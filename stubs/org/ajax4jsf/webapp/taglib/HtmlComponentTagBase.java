package org.ajax4jsf.webapp.taglib;

import javax.el.MethodExpression;
import javax.el.ValueExpression;
import javax.faces.component.EditableValueHolder;
import javax.faces.component.UIComponent;
import javax.faces.component.ValueHolder;
import javax.faces.event.MethodExpressionValueChangeListener;
import javax.faces.validator.MethodExpressionValidator;
import javax.faces.webapp.UIComponentELTag;

/**
 * Stand-in for the RichFaces 3.x tag base class, which no served registry holds: only the helpers
 * that PhoneNumberComponentTag calls. Each takes the raw expression and does nothing for null.
 */
public abstract class HtmlComponentTagBase extends UIComponentELTag {

    /** A literal is a converter id; any other expression is kept as the "converter" expression. */
    protected void setConverterProperty(UIComponent component, ValueExpression converter) {
        if (converter == null) {
            return;
        }
        if (converter.isLiteralText()) {
            ((ValueHolder) component).setConverter(getFacesContext().getApplication()
                .createConverter(converter.getExpressionString()));
        } else {
            component.setValueExpression("converter", converter);
        }
    }

    protected void setValidatorProperty(UIComponent component, MethodExpression validator) {
        if (validator != null) {
            ((EditableValueHolder) component).addValidator(new MethodExpressionValidator(validator));
        }
    }

    protected void setValueChangeListenerProperty(UIComponent component, MethodExpression listener) {
        if (listener != null) {
            ((EditableValueHolder) component)
                .addValueChangeListener(new MethodExpressionValueChangeListener(listener));
        }
    }
}
