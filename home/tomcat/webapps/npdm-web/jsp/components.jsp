<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://galmerio.com/netadmin/ui" prefix="kna" %>
<%-- The console's own JSF components (045, 046), each once over the console's beans: the toner bar
     drawn by ChartServlet, the check box, the tabs, the device list with its sort header, the
     toolbar, the file browser, the upload field and the two-list chooser. --%>
<f:view>
<html>
<head><title>components</title></head>
<body>
<h:form id="components">
<p id="chart"><kna:chart id="toner" imagePath="/images/toner.png" colorId="black" colorValue="60"/></p>
<p><kna:checkbox id="check" checkboxid="check1" checkstate="1" value="Managed"/></p>
<kna:tabbedPane id="tabs" selectedIndex="0" startIndex="0" maxVisibleTabs="32">
	<kna:tab id="tab1" name="General"><h:outputText value="first tab"/></kna:tab>
	<kna:tab id="tab2" name="Counters"><h:outputText value="second tab"/></kna:tab>
</kna:tabbedPane>
<kna:listview id="devices" value="#{deviceMgn.devices.list}" var="device">
	<h:column>
		<f:facet name="header"><kna:sortHeader id="sortAddress" columnName="212" value="IP address"/></f:facet>
		<h:outputText value="#{device.address}"/>
	</h:column>
</kna:listview>
<kna:toolbar id="tools" value="#{deviceMgn.rightTools.avaiToolList}" var="tool"/>
<p><kna:fileBrowser id="browser" dirName="firmwares" fileName="" buttonLabel="Browse"/></p>
<p><kna:upload id="upload" value="#{fileBrowserBean.fileName}"/></p>
<kna:manyList id="columns"/>
</h:form>
</body>
</html>
</f:view>
