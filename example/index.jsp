<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://jsf.custom.component" prefix="pn" %>
<html><body><f:view><h:form id="f">
  <p>Phone:
    <pn:phoneNumberComponent id="phone" name="phone" value="#{contact.phone}" required="true"
      requiredMessage="Phone required" converter="javax.faces.Long" converterMessage="Digits only"
      validator="#{contact.validate}" validatorMessage="At least 7 digits"
      valueChangeListener="#{contact.changed}"/>
    <h:message for="phone"/></p>
  <p>Fax:
    <pn:phoneNumberComponent id="fax" value="#{contact.fax}" converter="#{contact.converter}"/>
    <h:message for="fax"/></p>
  <h:commandButton value="Save"/>
  <p>Stored: <h:outputText value="#{contact.phone}"/>, fax <h:outputText value="#{contact.fax}"/></p>
  <p>Changed: <h:outputText value="#{contact.change}"/></p>
</h:form></f:view></body></html>
