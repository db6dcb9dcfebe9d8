/*
 * Collects the attributes of a phone-number input tag and copies them onto the component the tag
 * creates. Each setter only stores the raw ValueExpression or MethodExpression in a field. Nothing
 * is evaluated until setProperties runs. Then each non-null value-expression attribute is either
 * coerced from literal text and set directly, or bound to the component so it is evaluated on
 * every read. release clears every field so a reused handler starts with no attributes.
 * getComponentType and getRendererType name the component and renderer the framework should
 * create.
 */
package jsf.custom.component.taglib;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;

import org.ajax4jsf.webapp.taglib.HtmlComponentTagBase;

public class PhoneNumberComponentTag
    extends HtmlComponentTagBase {


    /**
     * The expression is stored unevaluated; literal-versus-expression handling happens later, in
     * setProperties.
     */
    public void setConverter(ValueExpression __converter) {
        _converter = __converter;
    }

    /**
     * A null field means the attribute was absent from the tag, and setProperties then leaves the
     * matching component property untouched.
     */
    private ValueExpression _converter;


    public void setConverterMessage(ValueExpression __converterMessage) {
        _converterMessage = __converterMessage;
    }

    private ValueExpression _converterMessage;


    public void setImmediate(ValueExpression __immediate) {
        _immediate = __immediate;
    }

    private ValueExpression _immediate;


    public void setLocalValueSet(ValueExpression __localValueSet) {
        _localValueSet = __localValueSet;
    }

    private ValueExpression _localValueSet;


    public void setName(ValueExpression __name) {
        _name = __name;
    }

    private ValueExpression _name;


    public void setRequired(ValueExpression __required) {
        _required = __required;
    }

    private ValueExpression _required;


    public void setRequiredMessage(ValueExpression __requiredMessage) {
        _requiredMessage = __requiredMessage;
    }

    private ValueExpression _requiredMessage;


    public void setValid(ValueExpression __valid) {
        _valid = __valid;
    }

    private ValueExpression _valid;


    /**
     * Validator and value-change listener arrive as method expressions, so setProperties passes
     * them to inherited helpers instead of coercing them.
     */
    public void setValidator(javax.el.MethodExpression __validator) {
        _validator = __validator;
    }

    private javax.el.MethodExpression _validator;


    public void setValidatorMessage(ValueExpression __validatorMessage) {
        _validatorMessage = __validatorMessage;
    }

    private ValueExpression _validatorMessage;


    public void setValue(ValueExpression __value) {
        _value = __value;
    }

    private ValueExpression _value;


    public void setValueChangeListener(javax.el.MethodExpression __valueChangeListener) {
        _valueChangeListener = __valueChangeListener;
    }

    private javax.el.MethodExpression _valueChangeListener;


    /**
     * The superclass is released first, then each field declared here is nulled; a new attribute
     * field must be cleared here too, or its value would carry into the next use of this handler.
     */
    public void release() {
        super.release();
        _converter = null;
        _converterMessage = null;
        _immediate = null;
        _localValueSet = null;
        _name = null;
        _required = null;
        _requiredMessage = null;
        _valid = null;
        _validator = null;
        _validatorMessage = null;
        _value = null;
        _valueChangeListener = null;
    }


    /**
     * The base properties are applied first, then this class's attributes, one property at a time.
     */
    protected void setProperties(UIComponent component) {
        super.setProperties(component);

        // The cast requires the created component to be an HtmlPhoneNumberComponent; any other
        // class makes it throw ClassCastException.
        jsf.custom.component.component.html.HtmlPhoneNumberComponent comp = (jsf.custom.component.component.html.HtmlPhoneNumberComponent) component;
        // The converter is handed over without a null check, unlike the attributes below, so the
        // inherited helper receives null when the tag has no converter.
        setConverterProperty(comp, _converter);
        // The pattern repeated below: for converterMessage="Bad number", isLiteralText is true, so
        // the text is coerced to String and set once; for converterMessage="#{msgs.phone}", the
        // expression itself is bound under the property name and is evaluated whenever the
        // component reads it.
        if (_converterMessage != null) {
            if (_converterMessage.isLiteralText())
                try {
                    java.lang.String __converterMessage = (java.lang.String) getFacesContext().getApplication().getExpressionFactory().coerceToType(_converterMessage.getExpressionString(), java.lang.String.class);
                    comp.setConverterMessage(__converterMessage);
                } catch (javax.el.ELException e) {
                    // A failed coercion surfaces as an ELException and is rethrown wrapped in a
                    // FacesException, which aborts applying this tag.
                    throw new javax.faces.FacesException(e);
                }
            else
                component.setValueExpression("converterMessage", _converterMessage);
        }
        if (_immediate != null) {
            if (_immediate.isLiteralText())
                try {
                    // Boolean attributes take the same route, for example immediate="true" becomes
                    // Boolean.TRUE before setImmediate is called.
                    java.lang.Boolean __immediate = (java.lang.Boolean) getFacesContext().getApplication().getExpressionFactory().coerceToType(_immediate.getExpressionString(), java.lang.Boolean.class);
                    comp.setImmediate(__immediate);
                } catch (javax.el.ELException e) {
                    throw new javax.faces.FacesException(e);
                }
            else
                component.setValueExpression("immediate", _immediate);
        }
        if (_localValueSet != null) {
            if (_localValueSet.isLiteralText())
                try {
                    java.lang.Boolean __localValueSet = (java.lang.Boolean) getFacesContext().getApplication().getExpressionFactory().coerceToType(_localValueSet.getExpressionString(), java.lang.Boolean.class);
                    comp.setLocalValueSet(__localValueSet);
                } catch (javax.el.ELException e) {
                    throw new javax.faces.FacesException(e);
                }
            else
                component.setValueExpression("localValueSet", _localValueSet);
        }
        // The name attribute follows the same literal-or-bound rule, with String as its target
        // type.
        if (_name != null) {
            if (_name.isLiteralText())
                try {
                    java.lang.String __name = (java.lang.String) getFacesContext().getApplication().getExpressionFactory().coerceToType(_name.getExpressionString(), java.lang.String.class);
                    comp.setName(__name);
                } catch (javax.el.ELException e) {
                    throw new javax.faces.FacesException(e);
                }
            else
                component.setValueExpression("name", _name);
        }
        // required="#{bean.mandatory}" is not literal, so it is bound and re-evaluated;
        // required="true" is fixed at creation time.
        if (_required != null) {
            if (_required.isLiteralText())
                try {
                    java.lang.Boolean __required = (java.lang.Boolean) getFacesContext().getApplication().getExpressionFactory().coerceToType(_required.getExpressionString(), java.lang.Boolean.class);
                    comp.setRequired(__required);
                } catch (javax.el.ELException e) {
                    throw new javax.faces.FacesException(e);
                }
            else
                component.setValueExpression("required", _required);
        }
        if (_requiredMessage != null) {
            if (_requiredMessage.isLiteralText())
                try {
                    java.lang.String __requiredMessage = (java.lang.String) getFacesContext().getApplication().getExpressionFactory().coerceToType(_requiredMessage.getExpressionString(), java.lang.String.class);
                    comp.setRequiredMessage(__requiredMessage);
                } catch (javax.el.ELException e) {
                    throw new javax.faces.FacesException(e);
                }
            else
                component.setValueExpression("requiredMessage", _requiredMessage);
        }
        if (_valid != null) {
            if (_valid.isLiteralText())
                try {
                    java.lang.Boolean __valid = (java.lang.Boolean) getFacesContext().getApplication().getExpressionFactory().coerceToType(_valid.getExpressionString(), java.lang.Boolean.class);
                    comp.setValid(__valid);
                } catch (javax.el.ELException e) {
                    throw new javax.faces.FacesException(e);
                }
            else
                component.setValueExpression("valid", _valid);
        }
        // Like the converter, the validator is passed even when null.
        setValidatorProperty(comp, _validator);
        if (_validatorMessage != null) {
            if (_validatorMessage.isLiteralText())
                try {
                    java.lang.String __validatorMessage = (java.lang.String) getFacesContext().getApplication().getExpressionFactory().coerceToType(_validatorMessage.getExpressionString(), java.lang.String.class);
                    comp.setValidatorMessage(__validatorMessage);
                } catch (javax.el.ELException e) {
                    throw new javax.faces.FacesException(e);
                }
            else
                component.setValueExpression("validatorMessage", _validatorMessage);
        }
        // Unlike the other attributes, a literal value is coerced only to Object, so the tag text
        // reaches setValue without conversion to a more specific type.
        if (_value != null) {
            if (_value.isLiteralText())
                try {
                    java.lang.Object __value = getFacesContext().getApplication().getExpressionFactory().coerceToType(_value.getExpressionString(), java.lang.Object.class);
                    comp.setValue(__value);
                } catch (javax.el.ELException e) {
                    throw new javax.faces.FacesException(e);
                }
            else
                component.setValueExpression("value", _value);
        }
        // The value-change listener is applied last, and it too is passed even when null.
        setValueChangeListenerProperty(comp, _valueChangeListener);
    }


    /**
     * The application uses it to create the component.
     */
    public String getComponentType() {
        // The identifier comes from the component class's constant, so the tag and the component
        // share one string and cannot drift apart.
        return jsf.custom.component.component.UIPhoneNumberComponent.COMPONENT_TYPE;
    }


    /**
     * The renderer type is a literal here rather than a shared constant, so changing it means
     * editing this string.
     */
    public String getRendererType() {
        return "jsf.custom.component.PhoneNumberComponentRenderer";
    }


}
