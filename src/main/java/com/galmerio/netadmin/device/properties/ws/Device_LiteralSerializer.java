/*
 * Converts Device objects to and from a literal XML element whose content is twelve unqualified
 * string children in one fixed order. The registry builds one instance with the device type name,
 * and initialize must then run once to fetch the xsd:string serializer that every field shares in
 * both directions. doSerialize null-checks each field and writes the fields one after another.
 * doDeserialize walks the children with one nested state-and-name check per field and fills a
 * fresh Device. The static QName constants are the only contract between the two directions, so
 * the element names and order the writer produces are exactly what the reader demands.
 */
package com.galmerio.netadmin.device.properties.ws;

import com.galmerio.netadmin.device.properties.ws.types.Device;
import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.encoding.SerializationException;
import com.sun.xml.rpc.encoding.literal.LiteralObjectSerializerBase;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.streaming.XMLWriter;
import com.sun.xml.rpc.wsdl.document.schema.SchemaConstants;

import javax.xml.namespace.QName;

/**
 * JAX-RPC  literal serializer for type "device"
 */
public class Device_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {
    /**
     * Every child element name uses the empty namespace, so children must be unqualified on the
     * wire. A namespaced moId would not match.
     */
    private static final QName MO_ID_QNAME = new QName("", "moId");
    /**
     * Used only as the XML type key when the string serializer is looked up in initialize. No
     * child element is named by it.
     */
    private static final QName STRING_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
    /**
     * Assigned only in initialize. Both doSerialize and doDeserialize dereference it, so use
     * before initialize throws NullPointerException.
     */
    private CombinedSerializer stringSerializer;
    /**
     * QName.equals compares the namespace URI and the local part but ignores the prefix. A child
     * therefore matches only when it is unqualified and spelled exactly, case included, so an
     * element named IPAddress would not match ipAddress.
     */
    private static final QName IP_ADDRESS_QNAME = new QName("", "ipAddress");
    private static final QName DISPLAY_NAME_QNAME = new QName("", "displayName");
    private static final QName BRAND_NAME_QNAME = new QName("", "brandName");
    private static final QName MODEL_NAME_QNAME = new QName("", "modelName");
    private static final QName STATUS_QNAME = new QName("", "status");
    private static final QName SYS_LOCATION_QNAME = new QName("", "sysLocation");
    private static final QName DESCRIPTION_QNAME = new QName("", "description");
    private static final QName ASSET_NUMBER_QNAME = new QName("", "assetNumber");
    private static final QName SERIAL_NUMBER_QNAME = new QName("", "serialNumber");
    private static final QName MAC_ADDRESS_QNAME = new QName("", "macAddress");
    /**
     * nicFirmware is the last constant and the last field in both directions. Adding a field means
     * a new constant, one more nested level in doDeserialize and one more write in doSerialize,
     * all at the same position.
     */
    private static final QName NIC_FIRMWARE_QNAME = new QName("", "nicFirmware");

    /**
     * encodeType defaults to false.
     */
    public Device_LiteralSerializer(QName type, String encodingStyle) {
        // The registry in this document calls the three-argument form directly, passing the device
        // QName, an empty encoding style and false.
        this(type, encodingStyle, false);
    }
    public Device_LiteralSerializer(QName type, String encodingStyle, boolean encodeType) {
        // type is the same device QName the registry registers this instance under. The second
        // argument is a fixed true that no caller can change.
        super(type, true, encodingStyle, encodeType);
    }
    
    /**
     * Fetches the xsd:string serializer from the literal ("") mapping. All twelve Device fields
     * share it.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        // The "" encoding style selects the literal type mapping, which is the one the registry
        // fills. The result is cast to CombinedSerializer because both doSerialize and
        // doDeserialize call it with an element name. A serializer of another kind registered for
        // xsd:string would fail this cast here, during initialization, rather than during a later
        // call.
        stringSerializer =
          (CombinedSerializer)registry.getSerializer("", String.class, STRING_TYPE_QNAME);
    }
    
    /**
     * Reads exactly twelve child elements in this fixed order: moId, ipAddress, displayName,
     * brandName, modelName, status, sysLocation, description, assetNumber, serialNumber,
     * macAddress, nicFirmware. Each is required and appears once. A missing, reordered or extra
     * element throws DeserializationException, and nothing is returned partially filled. For
     * example, a device whose second child is displayName fails with unexpectedElementName, naming
     * ipAddress as expected and displayName as found.
     */
    public Object doDeserialize(XMLReader reader,
        SOAPDeserializationContext context) throws Exception {
        // Filled one setter at a time as each child is read. Every failure throws, so the instance
        // leaves this method only through the final return.
        Device instance = new Device();
        // Holds each field's value as Object, the return type of deserialize, so it must be
        // null-checked and cast to String before each setter. Each field overwrites it, and no
        // value carries over from one field to the next.
        Object member=null;
        // Set after every advance and compared only once the state is START. The error paths call
        // reader.getName() again instead of using it.
        QName elementName;
        // Skips to the first child start tag, or to the parent's end tag if there are no children.
        reader.nextElementContent();
        // On entry the reader sits on the device start tag. After the advance above, a START state
        // means a child was found, and an END state means the device element is empty.
        elementName = reader.getName();
        // Each level checks the state before comparing names. A non-START state means the parent
        // ended before this field was seen.
        if (reader.getState() == XMLReader.START) {
            // An unqualified moId matches here. A moId carrying a prefix bound to any namespace
            // URI fails, and the else at the bottom of the method reports MO_ID_QNAME as expected.
            if (elementName.equals(MO_ID_QNAME)) {
                
                // A null result is rejected because every field is mandatory. This mirrors the
                // null checks in doSerialize.
                member = stringSerializer.deserialize(MO_ID_QNAME, reader, context);
                
                if (member != null)
                    instance.setMoId((java.lang.String)member);
                else
                    throw new DeserializationException("literal.unexpectedNull");
                
                // Advances past this field's end tag to the next sibling. Every later field
                // repeats the same read, null check and advance step.
                reader.nextElementContent();
                elementName = reader.getName();
                if (reader.getState() == XMLReader.START) {
                    // From here each nesting level handles one field, and the matching else
                    // branches sit further down in reverse order. The throw for a misnamed
                    // ipAddress is therefore the second-to-last unexpectedElementName in the
                    // method.
                    if (elementName.equals(IP_ADDRESS_QNAME)) {
                        
                        // The ipAddress content is stored as whatever non-null string the string
                        // serializer yields. Nothing here checks that it looks like an address.
                        member = stringSerializer.deserialize(IP_ADDRESS_QNAME, reader, context);
                        
                        if (member != null)
                            instance.setIpAddress((java.lang.String)member);
                        else
                            throw new DeserializationException("literal.unexpectedNull");
                        
                        reader.nextElementContent();
                        elementName = reader.getName();
                        if (reader.getState() == XMLReader.START) {
                            if (elementName.equals(DISPLAY_NAME_QNAME)) {
                                
                                member = stringSerializer.deserialize(DISPLAY_NAME_QNAME, reader, context);
                                
                                if (member != null)
                                    instance.setDisplayName((java.lang.String)member);
                                else
                                    throw new DeserializationException("literal.unexpectedNull");
                                
                                reader.nextElementContent();
                                elementName = reader.getName();
                                if (reader.getState() == XMLReader.START) {
                                    if (elementName.equals(BRAND_NAME_QNAME)) {
                                        
                                        member = stringSerializer.deserialize(BRAND_NAME_QNAME, reader, context);
                                        
                                        if (member != null)
                                            instance.setBrandName((java.lang.String)member);
                                        else
                                            throw new DeserializationException("literal.unexpectedNull");
                                        
                                        reader.nextElementContent();
                                        elementName = reader.getName();
                                        if (reader.getState() == XMLReader.START) {
                                            // modelName is the fifth child. A device element that
                                            // closes right after brandName goes to this level's
                                            // expectedElementName throw further down.
                                            if (elementName.equals(MODEL_NAME_QNAME)) {
                                                
                                                member = stringSerializer.deserialize(MODEL_NAME_QNAME, reader, context);
                                                
                                                if (member != null)
                                                    instance.setModelName((java.lang.String)member);
                                                else
                                                    throw new DeserializationException("literal.unexpectedNull");
                                                
                                                reader.nextElementContent();
                                            elementName = reader.getName();
                                            if (reader.getState() == XMLReader.START) {
                                                // status is kept as free text and is not mapped to
                                                // any enumeration. Whatever non-null string arrives
                                                // is passed to setStatus.
                                                if (elementName.equals(STATUS_QNAME)) {
                                                    
                                                    member = stringSerializer.deserialize(STATUS_QNAME, reader, context);
                                                    
                                                    if (member != null)
                                                        instance.setStatus((java.lang.String)member);
                                                    else
                                                        throw new DeserializationException("literal.unexpectedNull");
                                                    
                                                    reader.nextElementContent();
                                                    elementName = reader.getName();
                                                    if (reader.getState() == XMLReader.START) {
                                                        if (elementName.equals(SYS_LOCATION_QNAME)) {
                                                            
                                                            member = stringSerializer.deserialize(SYS_LOCATION_QNAME, reader, context);
                                                            
                                                            if (member != null)
                                                                instance.setSysLocation((java.lang.String)member);
                                                            else
                                                                throw new DeserializationException("literal.unexpectedNull");
                                                            
                                                            reader.nextElementContent();
                                                            elementName = reader.getName();
                                                            if (reader.getState() == XMLReader.START) {
                                                                // description is mandatory even when there is
                                                                // nothing to say. An empty element satisfies the
                                                                // null check only if the string serializer returns
                                                                // an empty string rather than null for it.
                                                                if (elementName.equals(DESCRIPTION_QNAME)) {
                                                                    
                                                                    member = stringSerializer.deserialize(DESCRIPTION_QNAME, reader, context);
                                                                    
                                                                    if (member != null)
                                                                        instance.setDescription((java.lang.String)member);
                                                                    else
                                                                        throw new DeserializationException("literal.unexpectedNull");
                                                                    
                                                                    reader.nextElementContent();
                                                                    elementName = reader.getName();
                                                                    if (reader.getState() == XMLReader.START) {
                                                                        if (elementName.equals(ASSET_NUMBER_QNAME)) {
                                                                            
                                                                            member = stringSerializer.deserialize(ASSET_NUMBER_QNAME, reader, context);
                                                                            
                                                                            if (member != null)
                                                                                instance.setAssetNumber((java.lang.String)member);
                                                                            else
                                                                                throw new DeserializationException("literal.unexpectedNull");
                                                                            
                                                                            reader.nextElementContent();
                                                                            elementName = reader.getName();
                                                                            if (reader.getState() == XMLReader.START) {
                                                                                if (elementName.equals(SERIAL_NUMBER_QNAME)) {
                                                                                    
                                                                                    member = stringSerializer.deserialize(SERIAL_NUMBER_QNAME, reader, context);
                                                                                    
                                                                                    if (member != null)
                                                                                        instance.setSerialNumber((java.lang.String)member);
                                                                                    else
                                                                                        throw new DeserializationException("literal.unexpectedNull");
                                                                                    
                                                                                    reader.nextElementContent();
                                                                                    elementName = reader.getName();
                                                                                    if (reader.getState() == XMLReader.START) {
                                                                                        // macAddress, like ipAddress, is passed through as
                                                                                        // text without parsing or normalization.
                                                                                        if (elementName.equals(MAC_ADDRESS_QNAME)) {
                                                                                            
                                                                                            member = stringSerializer.deserialize(MAC_ADDRESS_QNAME, reader, context);
                                                                                            
                                                                                            if (member != null)
                                                                                                instance.setMacAddress((java.lang.String)member);
                                                                                            else
                                                                                                throw new DeserializationException("literal.unexpectedNull");
                                                                                            
                                                                                            reader.nextElementContent();
                                                                                            elementName = reader.getName();
                                                                                            if (reader.getState() == XMLReader.START) {
                                                                                                // nicFirmware is the twelfth field. Its branch is
                                                                                                // the only one that advances without a further state
                                                                                                // or name check, leaving the final position to
                                                                                                // verifyReaderState.
                                                                                                if (elementName.equals(NIC_FIRMWARE_QNAME)) {
                                                                                                    
                                                                                                    member = stringSerializer.deserialize(NIC_FIRMWARE_QNAME, reader, context);
                                                                                                    
                                                                                                    if (member != null)
                                                                                                        instance.setNicFirmware((java.lang.String)member);
                                                                                                    else
                                                                                                        throw new DeserializationException("literal.unexpectedNull");
                                                                                                    
                                                                                                    // After nicFirmware the reader should be on the
                                                                                                    // device end tag. Any further element is caught by
                                                                                                    // verifyReaderState below.
                                                                                                    reader.nextElementContent();
                                                                                                }
                                                                                                else {
                                                                                                    // The last child is present but is not nicFirmware.
                                                                                                    // The arguments are the expected name, then the
                                                                                                    // actual name.
                                                                                                    throw new DeserializationException("literal.unexpectedElementName", new Object[] {NIC_FIRMWARE_QNAME, reader.getName()});
                                                                                                }
                                            }
                                            else {
                                                // The device element ended after macAddress, so
                                                // nicFirmware is missing.
                                                throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
                                            }
                                                                                        }
                                                                                        else {
                                                                                            // Reached when the eleventh child has another name.
                                                                                            // For example, a Device whose serialNumber element
                                                                                            // appears twice fails here with macAddress as
                                                                                            // expected and serialNumber as found.
                                                                                            throw new DeserializationException("literal.unexpectedElementName", new Object[] {MAC_ADDRESS_QNAME, reader.getName()});
                                                                                        }
                                }
                                else {
                                    // The device element closed after serialNumber, so ten fields
                                    // were read and macAddress is missing. The argument is the
                                    // name the reader stopped on, not the name of the missing
                                    // field.
                                    throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
                                }
                                                                                }
                                                                                else {
                                                                                    // For example, a device that omits serialNumber has
                                                                                    // macAddress as its tenth child, so this reports
                                                                                    // serialNumber as expected and macAddress as found.
                                                                                    throw new DeserializationException("literal.unexpectedElementName", new Object[] {SERIAL_NUMBER_QNAME, reader.getName()});
                                                                                }
                            }
                            else {
                                // The device element closed after assetNumber, so nine fields were
                                // read and serialNumber is missing.
                                throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
                            }
                                                                        }
                                                                        else {
                                                                            // For example, a device that omits assetNumber has
                                                                            // serialNumber as its ninth child, so this reports
                                                                            // assetNumber as expected and serialNumber as found.
                                                                            throw new DeserializationException("literal.unexpectedElementName", new Object[] {ASSET_NUMBER_QNAME, reader.getName()});
                                                                        }
                            }
                            else {
                                // The device element closed after description, so eight fields
                                // were read and assetNumber is missing.
                                throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
                            }
                                                                    }
                                                                    else {
                                                                        // For example, a sysLocation element repeated after
                                                                        // the first one makes the eighth child sysLocation,
                                                                        // so this reports description as expected and
                                                                        // sysLocation as found.
                                                                        throw new DeserializationException("literal.unexpectedElementName", new Object[] {DESCRIPTION_QNAME, reader.getName()});
                                                                    }
                            }
                            else {
                                // The device element closed after sysLocation, so seven fields
                                // were read and description is missing.
                                throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
                            }
                                                            }
                                                            else {
                                                                // For example, a device that lists description
                                                                // before sysLocation fails here with sysLocation as
                                                                // expected and description as found.
                                                                throw new DeserializationException("literal.unexpectedElementName", new Object[] {SYS_LOCATION_QNAME, reader.getName()});
                                                            }
                        }
                        else {
                            // The device element closed after status, so six fields were read and
                            // sysLocation is missing.
                            throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
                        }
                                                    }
                                                    else {
                                                        // For example, if sysLocation and status are
                                                        // swapped, the sixth child is sysLocation, so this
                                                        // reports status as expected and sysLocation as
                                                        // found.
                                                        throw new DeserializationException("literal.unexpectedElementName", new Object[] {STATUS_QNAME, reader.getName()});
                                                    }
                        }
                        else {
                            // The device element closed after modelName, so five fields were read
                            // and status is missing.
                            throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
                        }
                                            }
                                            else {
                                                // For example, a device that omits modelName has
                                                // status right after brandName, so this reports
                                                // modelName as expected and status as found.
                                                throw new DeserializationException("literal.unexpectedElementName", new Object[] {MODEL_NAME_QNAME, reader.getName()});
                                            }
                        }
                        else {
                            // The device element closed after brandName, so four fields were read
                            // and modelName is missing.
                            throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
                        }
                                    }
                                    else {
                                        // For example, if brandName and modelName are swapped, the
                                        // fourth child is modelName, so this reports brandName as
                                        // expected and modelName as found.
                                        throw new DeserializationException("literal.unexpectedElementName", new Object[] {BRAND_NAME_QNAME, reader.getName()});
                                    }
                }
                else {
                    // The device element closed after displayName, so three fields were read and
                    // brandName is missing.
                    throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
                }
                            }
                            else {
                                // For example, two ipAddress elements in a row make the third
                                // child ipAddress, so this reports displayName as expected and
                                // ipAddress as found.
                                throw new DeserializationException("literal.unexpectedElementName", new Object[] {DISPLAY_NAME_QNAME, reader.getName()});
                            }
        }
        else {
            // The device element closed after ipAddress, so two fields were read and displayName
            // is missing.
            throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
        }
                    }
                    else {
                        throw new DeserializationException("literal.unexpectedElementName", new Object[] {IP_ADDRESS_QNAME, reader.getName()});
                    }
        }
        else {
            // The device element closed right after moId, so only one field was read and ipAddress
            // is missing.
            throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
        }
    }
    else {
        // The first child is not moId. The same expected/actual pattern is used at every level
        // above.
        throw new DeserializationException("literal.unexpectedElementName", new Object[] {MO_ID_QNAME, reader.getName()});
    }
        }
        else {
            // The device element has no child elements at all.
            throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
        }
        
        // Requires the reader to be on END after the twelfth field. Trailing content makes this
        // throw instead of being silently skipped.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        // Reached only after all twelve setters have each received a non-null String and the
        // reader stands on the device end tag.
        return instance;
    }
    
    /**
     * Writes nothing. Every Device field is sent as a child element by doSerialize.
     */
    public void doSerializeAttributes(Object obj,
        XMLWriter writer, SOAPSerializationContext context) throws Exception {
        Device instance = (Device)obj;
        
    }
    
    /**
     * Writes the fields in the same fixed order doDeserialize requires, so reordering either side
     * breaks round-trips. Each field is null-checked just before it is written. A null later field
     * throws after the earlier elements have already gone to the writer.
     */
    public void doSerialize(Object obj,
        XMLWriter writer, SOAPSerializationContext context) throws Exception {
        // A non-Device argument fails this cast with ClassCastException before anything is
        // written.
        Device instance = (Device)obj;
            // These checks mirror doDeserialize, which rejects a null value for any field. A
            // Device that could not be read back is therefore never written in full.
            if (instance.getMoId() == null)
                throw new SerializationException("literal.unexpectedNull");
            
            // The element name passed here is the same constant doDeserialize compares against, so
            // renaming a constant changes both sides together.
            stringSerializer.serialize(instance.getMoId(), MO_ID_QNAME, null, writer, context);
            if (instance.getIpAddress() == null)
                throw new SerializationException("literal.unexpectedNull");
            
            stringSerializer.serialize(instance.getIpAddress(), IP_ADDRESS_QNAME, null, writer, context);
            if (instance.getDisplayName() == null)
                throw new SerializationException("literal.unexpectedNull");
            
            stringSerializer.serialize(instance.getDisplayName(), DISPLAY_NAME_QNAME, null, writer, context);
            if (instance.getBrandName() == null)
                throw new SerializationException("literal.unexpectedNull");
            
            stringSerializer.serialize(instance.getBrandName(), BRAND_NAME_QNAME, null, writer, context);
            if (instance.getModelName() == null)
                throw new SerializationException("literal.unexpectedNull");
            
            stringSerializer.serialize(instance.getModelName(), MODEL_NAME_QNAME, null, writer, context);
            // For example, a Device with every field set except status has already written moId,
            // ipAddress, displayName, brandName and modelName, five elements, when this sixth
            // check throws.
            if (instance.getStatus() == null)
                throw new SerializationException("literal.unexpectedNull");
            
            stringSerializer.serialize(instance.getStatus(), STATUS_QNAME, null, writer, context);
            if (instance.getSysLocation() == null)
                throw new SerializationException("literal.unexpectedNull");
            
            stringSerializer.serialize(instance.getSysLocation(), SYS_LOCATION_QNAME, null, writer, context);
            if (instance.getDescription() == null)
                throw new SerializationException("literal.unexpectedNull");
            
            stringSerializer.serialize(instance.getDescription(), DESCRIPTION_QNAME, null, writer, context);
            if (instance.getAssetNumber() == null)
                throw new SerializationException("literal.unexpectedNull");
            
            stringSerializer.serialize(instance.getAssetNumber(), ASSET_NUMBER_QNAME, null, writer, context);
            if (instance.getSerialNumber() == null)
                throw new SerializationException("literal.unexpectedNull");
            
            // serialNumber must be written tenth, after assetNumber, because the reader checks for
            // it at exactly that position.
            stringSerializer.serialize(instance.getSerialNumber(), SERIAL_NUMBER_QNAME, null, writer, context);
            if (instance.getMacAddress() == null)
                throw new SerializationException("literal.unexpectedNull");
            
            stringSerializer.serialize(instance.getMacAddress(), MAC_ADDRESS_QNAME, null, writer, context);
            if (instance.getNicFirmware() == null)
                throw new SerializationException("literal.unexpectedNull");
            
            // This is the twelfth and last write. doSerialize itself emits no end tag, so the
            // device element is closed outside this method.
            stringSerializer.serialize(instance.getNicFirmware(), NIC_FIRMWARE_QNAME, null, writer, context);
    }

}
