/*
 * Declares the client-side contract for a SOAP service. Its operations read multi-set features
 * from a file or a device, check a template against features and a target model name, and run a
 * multi-set session identified by an msetSessionID string. For each call, the JAX-WS proxy copies
 * the arguments into the class named in @RequestWrapper, which JAXB marshals as the element named
 * by localName, and it reads the return value back out of the @ResponseWrapper class. For example,
 * initMsetSession fills the commInfoList, templateFile and features fields of InitMsetSession, and
 * returns the nillable init_mset_sessionResult string of InitMsetSessionResponse. Byte-array
 * parameters and results travel as base64 text under JAXB's default binding.
 */
package com.galmerio.netadmin.device.service.stubs.devicemultiset;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(name = "IDeviceMultiSetService", targetNamespace = "http://tempuri.org/")
@XmlSeeAlso({
    // Adds ObjectFactory to the JAXB context built for this interface. This also makes known to
    // JAXB the types returned by its create methods, so types reached only through ObjectFactory
    // can be marshalled in requests and unmarshalled from responses.
    ObjectFactory.class
})
public interface IDeviceMultiSetService {


    /**
     * 
     * @param file
     * @return
     *     returns com.galmerio.netadmin.device.service.stubs.devicemultiset.ArrayOfMultiSetFeature
     */
    @WebMethod(operationName = "get_features_from_file", action = "http://tempuri.org/IDeviceMultiSetService/get_features_from_file")
    @WebResult(name = "get_features_from_fileResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "get_features_from_file", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicemultiset.GetFeaturesFromFile")
    @ResponseWrapper(localName = "get_features_from_fileResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicemultiset.GetFeaturesFromFileResponse")
    public ArrayOfMultiSetFeature getFeaturesFromFile(
        @WebParam(name = "file", targetNamespace = "http://tempuri.org/")
        byte[] file);

    /**
     * 
     * @param msetSessionID
     */
    @WebMethod(operationName = "cancel_multiset", action = "http://tempuri.org/IDeviceMultiSetService/cancel_multiset")
    @RequestWrapper(localName = "cancel_multiset", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicemultiset.CancelMultiset")
    @ResponseWrapper(localName = "cancel_multisetResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicemultiset.CancelMultisetResponse")
    public void cancelMultiset(
        @WebParam(name = "msetSessionID", targetNamespace = "http://tempuri.org/")
        String msetSessionID);

    /**
     * 
     * @param commInfo
     * @return
     *     returns java.lang.Boolean
     */
    @WebMethod(operationName = "is_hdd_available", action = "http://tempuri.org/IDeviceMultiSetService/is_hdd_available")
    @WebResult(name = "is_hdd_availableResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "is_hdd_available", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicemultiset.IsHddAvailable")
    @ResponseWrapper(localName = "is_hdd_availableResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicemultiset.IsHddAvailableResponse")
    public Boolean isHddAvailable(
        @WebParam(name = "commInfo", targetNamespace = "http://tempuri.org/")
        CommunicationInfo commInfo);

    /**
     * 
     * @param commInfoList
     * @param templateFile
     * @param features
     * @return
     *     returns java.lang.String
     */
    @WebMethod(operationName = "init_mset_session", action = "http://tempuri.org/IDeviceMultiSetService/init_mset_session")
    @WebResult(name = "init_mset_sessionResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "init_mset_session", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicemultiset.InitMsetSession")
    @ResponseWrapper(localName = "init_mset_sessionResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicemultiset.InitMsetSessionResponse")
    public String initMsetSession(
        @WebParam(name = "commInfoList", targetNamespace = "http://tempuri.org/")
        ArrayOfCommunicationInfo commInfoList,
        @WebParam(name = "templateFile", targetNamespace = "http://tempuri.org/")
        byte[] templateFile,
        @WebParam(name = "features", targetNamespace = "http://tempuri.org/")
        ArrayOfMultiSetFeature features);

    /**
     * 
     * @param commInfo
     * @param feature
     * @return
     *     returns com.galmerio.netadmin.device.service.stubs.devicemultiset.LoadFeatureResult
     */
    @WebMethod(operationName = "get_mset_feature_from_device_advanced", action = "http://tempuri.org/IDeviceMultiSetService/get_mset_feature_from_device_advanced")
    @WebResult(name = "get_mset_feature_from_device_advancedResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "get_mset_feature_from_device_advanced", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicemultiset.GetMsetFeatureFromDeviceAdvanced")
    @ResponseWrapper(localName = "get_mset_feature_from_device_advancedResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicemultiset.GetMsetFeatureFromDeviceAdvancedResponse")
    public LoadFeatureResult getMsetFeatureFromDeviceAdvanced(
        @WebParam(name = "commInfo", targetNamespace = "http://tempuri.org/")
        CommunicationInfo commInfo,
        @WebParam(name = "feature", targetNamespace = "http://tempuri.org/")
        MultiSetFeature feature);

    /**
     * 
     * @param templateFile
     * @param feature
     * @param targetModelName
     * @return
     *     returns com.galmerio.netadmin.device.service.stubs.devicemultiset.TemplateFile
     */
    @WebMethod(operationName = "check_multiset_template", action = "http://tempuri.org/IDeviceMultiSetService/check_multiset_template")
    @WebResult(name = "check_multiset_templateResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "check_multiset_template", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicemultiset.CheckMultisetTemplate")
    @ResponseWrapper(localName = "check_multiset_templateResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicemultiset.CheckMultisetTemplateResponse")
    public TemplateFile checkMultisetTemplate(
        @WebParam(name = "templateFile", targetNamespace = "http://tempuri.org/")
        byte[] templateFile,
        @WebParam(name = "feature", targetNamespace = "http://tempuri.org/")
        MultiSetFeature feature,
        @WebParam(name = "targetModelName", targetNamespace = "http://tempuri.org/")
        String targetModelName);

    /**
     * 
     * @param msetSessionID
     */
    @WebMethod(operationName = "close_multiset", action = "http://tempuri.org/IDeviceMultiSetService/close_multiset")
    @RequestWrapper(localName = "close_multiset", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicemultiset.CloseMultiset")
    @ResponseWrapper(localName = "close_multisetResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicemultiset.CloseMultisetResponse")
    public void closeMultiset(
        @WebParam(name = "msetSessionID", targetNamespace = "http://tempuri.org/")
        String msetSessionID);

    /**
     * 
     * @param commInfo
     * @param features
     * @return
     *     returns com.galmerio.netadmin.device.service.stubs.devicemultiset.LoadFeatureResultEx
     */
    @WebMethod(operationName = "get_mset_features_from_device", action = "http://tempuri.org/IDeviceMultiSetService/get_mset_features_from_device")
    @WebResult(name = "get_mset_features_from_deviceResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "get_mset_features_from_device", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicemultiset.GetMsetFeaturesFromDevice")
    @ResponseWrapper(localName = "get_mset_features_from_deviceResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicemultiset.GetMsetFeaturesFromDeviceResponse")
    public LoadFeatureResultEx getMsetFeaturesFromDevice(
        @WebParam(name = "commInfo", targetNamespace = "http://tempuri.org/")
        CommunicationInfo commInfo,
        @WebParam(name = "features", targetNamespace = "http://tempuri.org/")
        ArrayOfMultiSetFeature features);

    /**
     * 
     * @param msetSessionID
     * @return
     *     returns byte[]
     */
    @WebMethod(operationName = "get_multiset_log", action = "http://tempuri.org/IDeviceMultiSetService/get_multiset_log")
    @WebResult(name = "get_multiset_logResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "get_multiset_log", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicemultiset.GetMultisetLog")
    @ResponseWrapper(localName = "get_multiset_logResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicemultiset.GetMultisetLogResponse")
    public byte[] getMultisetLog(
        @WebParam(name = "msetSessionID", targetNamespace = "http://tempuri.org/")
        String msetSessionID);

    /**
     * 
     * @param msetSessionID
     * @return
     *     returns java.lang.Boolean
     */
    @WebMethod(operationName = "is_multiset_finished", action = "http://tempuri.org/IDeviceMultiSetService/is_multiset_finished")
    @WebResult(name = "is_multiset_finishedResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "is_multiset_finished", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicemultiset.IsMultisetFinished")
    @ResponseWrapper(localName = "is_multiset_finishedResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicemultiset.IsMultisetFinishedResponse")
    public Boolean isMultisetFinished(
        @WebParam(name = "msetSessionID", targetNamespace = "http://tempuri.org/")
        String msetSessionID);

    /**
     * 
     * @param msetSessionID
     * @return
     *     returns com.galmerio.netadmin.device.service.stubs.devicemultiset.RebootOption
     */
    @WebMethod(operationName = "is_restart_needed", action = "http://tempuri.org/IDeviceMultiSetService/is_restart_needed")
    @WebResult(name = "is_restart_neededResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "is_restart_needed", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicemultiset.IsRestartNeeded")
    @ResponseWrapper(localName = "is_restart_neededResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicemultiset.IsRestartNeededResponse")
    public RebootOption isRestartNeeded(
        @WebParam(name = "msetSessionID", targetNamespace = "http://tempuri.org/")
        String msetSessionID);

    /**
     * 
     * @param msetSessionID
     * @return
     *     returns com.galmerio.netadmin.device.service.stubs.devicemultiset.MultisetResult
     */
    @WebMethod(operationName = "get_mset_result", action = "http://tempuri.org/IDeviceMultiSetService/get_mset_result")
    @WebResult(name = "get_mset_resultResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "get_mset_result", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicemultiset.GetMsetResult")
    @ResponseWrapper(localName = "get_mset_resultResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicemultiset.GetMsetResultResponse")
    public MultisetResult getMsetResult(
        @WebParam(name = "msetSessionID", targetNamespace = "http://tempuri.org/")
        String msetSessionID);

    /**
     * 
     * @param msetSessionID
     * @param isOverride
     * @param needRestart
     */
    @WebMethod(operationName = "start_multiset", action = "http://tempuri.org/IDeviceMultiSetService/start_multiset")
    @RequestWrapper(localName = "start_multiset", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicemultiset.StartMultiset")
    @ResponseWrapper(localName = "start_multisetResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicemultiset.StartMultisetResponse")
    public void startMultiset(
        @WebParam(name = "msetSessionID", targetNamespace = "http://tempuri.org/")
        String msetSessionID,
        @WebParam(name = "needRestart", targetNamespace = "http://tempuri.org/")
        Boolean needRestart,
        @WebParam(name = "isOverride", targetNamespace = "http://tempuri.org/")
        Boolean isOverride);

    /**
     * 
     * @param templateFile
     * @param features
     * @param targetModelName
     * @return
     *     returns com.galmerio.netadmin.device.service.stubs.devicemultiset.CheckFileResult
     */
    @WebMethod(operationName = "check_multiset_template_ex", action = "http://tempuri.org/IDeviceMultiSetService/check_multiset_template_ex")
    @WebResult(name = "check_multiset_template_exResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "check_multiset_template_ex", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicemultiset.CheckMultisetTemplateEx")
    @ResponseWrapper(localName = "check_multiset_template_exResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.devicemultiset.CheckMultisetTemplateExResponse")
    public CheckFileResult checkMultisetTemplateEx(
        @WebParam(name = "templateFile", targetNamespace = "http://tempuri.org/")
        byte[] templateFile,
        @WebParam(name = "features", targetNamespace = "http://tempuri.org/")
        ArrayOfMultiSetFeature features,
        @WebParam(name = "targetModelName", targetNamespace = "http://tempuri.org/")
        String targetModelName);

}
