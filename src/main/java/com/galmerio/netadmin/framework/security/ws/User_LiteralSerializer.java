/*
 * Converts User objects to and from literal SOAP XML for a JAX-RPC runtime, with every field
 * carried as an unqualified xsd:string element. initialize must run first, because it fetches the
 * one string serializer that doDeserialize and doSerialize route every field through. Reading
 * walks a cascade of nested checks that demand each element in one fixed sequence and then the
 * enclosing end tag. Writing emits the same sequence, with a null check before each element. The
 * shared QName constants, together with their order in both methods, define the wire format.
 */
package com.galmerio.netadmin.framework.security.ws;

import com.galmerio.netadmin.framework.security.ws.types.User;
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
 * Maps User to and from a literal XML element whose fourteen children are all strings in a fixed
 * order. Every child is required and must be non-null, both when reading and when writing.
 */
public class User_LiteralSerializer
   extends LiteralObjectSerializerBase
   implements Initializable
{
   /**
    * Element names are unqualified, with an empty namespace. QName equality compares both
    * namespace and local part, so a namespaced element with the same local name does not match in
    * doDeserialize.
    */
   private static final QName USER_ID_QNAME =
      new QName("", "userId");
   /**
    * Every member, including disabled, is read and written with the serializer registered for this
    * type.
    */
   private static final QName STRING_TYPE_QNAME =
      SchemaConstants.QNAME_TYPE_STRING;
   /**
    * loginName is the second element: it is read right after userId and written right after it.
    * The element constants are declared in the same order they travel on the wire;
    * STRING_TYPE_QNAME is the one exception, because it names a type, not an element.
    */
   private static final QName LOGIN_NAME_QNAME =
      new QName("", "loginName");
   private static final QName PASSWD_QNAME =
      new QName("", "passwd");
   private static final QName NAME_QNAME =
      new QName("", "name");
   private static final QName USER_TYPE_QNAME =
      new QName("", "userType");
   private static final QName DEPARTMENT_QNAME =
      new QName("", "department");
   private static final QName COMPANY_QNAME =
      new QName("", "company");
   private static final QName CELL_PHONE_QNAME =
      new QName("", "cellPhone");
   private static final QName PAGER_QNAME =
      new QName("", "pager");
   private static final QName PHONE_QNAME =
      new QName("", "phone");
   private static final QName EMAIL1_QNAME =
      new QName("", "email1");
   private static final QName EMAIL2_QNAME =
      new QName("", "email2");
   
   /**
    * disabled and langPreference are the last two elements. They are as required as the rest, so a
    * sender that omits them fails deserialization even when every earlier element is present and
    * valid.
    */
   private static final QName DISABLED_QNAME =
           new QName("", "disabled");  
   /**
    * Reading langPreference is the final step before the end-tag check in doDeserialize. Any
    * element added after it must be read before that check, and written after langPreference in
    * doSerialize.
    */
   private static final QName LANG_PREFERENCE_QNAME =
       new QName("", "langPreference");
   /**
    * Assigned only in initialize and shared by every member, since all of them are strings.
    */
   private CombinedSerializer stringSerializer;

    /**
     * Defaults ignoreExtraContents to false.
     */
    public User_LiteralSerializer (QName type, String encodingStyle) {
        this(type, encodingStyle, false);
    }
    /**
     * The flag is passed only to the base class. doDeserialize never reads it and, whatever its
     * value, still requires the enclosing end tag straight after langPreference.
     */
    public User_LiteralSerializer (QName type, String encodingStyle, boolean ignoreExtraContents) {
        // The second base-class argument is fixed to true for every instance; type, encodingStyle
        // and the flag come straight from the caller.
        super(type, true, encodingStyle, ignoreExtraContents);
    }
   
   /**
    * Must run before any serialize or deserialize call, since both paths use stringSerializer
    * without a null check. The lookup uses the empty encoding style and the xsd:string type.
    */
   public void initialize(InternalTypeMappingRegistry registry)
      throws Exception
   {
      // The result is cast to CombinedSerializer, so a registry entry of another kind makes
      // initialize fail with ClassCastException rather than leaving the field null. Calling
      // initialize again replaces the field with a fresh lookup.
      stringSerializer = (CombinedSerializer)registry.getSerializer("",
         String.class, STRING_TYPE_QNAME);
   }
   
   /**
    * Returns a fully populated User or throws. The instance is returned only after every element
    * and the closing tag have been checked.
    */
   public Object doDeserialize(XMLReader reader,
      SOAPDeserializationContext context)
      throws Exception
   {
      // The instance is filled one setter at a time as elements arrive. On any exception it is
      // dropped with the stack frame, so a caller never receives a partly filled User.
      User instance = new User();
      // Holds each decoded value in turn as a plain Object. Every assignment is checked for null
      // and then cast to String before its setter runs.
      Object member = null;
      
      // Every element is required and must appear in schema order
      reader.nextElementContent();
      // The name is read before the state is tested. On a non-start state it is not compared; the
      // error branches call getName again to report whatever the reader is positioned on.
      QName elem = reader.getName();
      
      // Each level of the nesting below reads one element. If the reader is not on a start tag
      // (for example, it reached the enclosing end tag because elements are missing), it throws
      // literal.expectedElementName. If it is on a start tag with another name, it throws
      // literal.unexpectedElementName with the expected and the actual name. Adding a field means
      // adding one level at the matching position here and a matching step in doSerialize.
      if (reader.getState() == XMLReader.START) {
    	  if (elem.equals(USER_ID_QNAME)) {
    		  // The expected QName is passed as the element name, and it matches the name just
    		  // verified by the equality test above.
    		  member = stringSerializer.deserialize(USER_ID_QNAME, reader,
                      context);
    		  // An element that the string serializer turns into null is rejected, so a decoded
    		  // User never holds a null field.
    		  if (member == null) {
				throw new DeserializationException(
						"literal.unexpectedNull");
			}
    		  instance.setUserId((String)member);
    		  // Moves past the element just read, to the next start tag or to the enclosing end
    		  // tag. The state and name checks on the next level depend on this step.
    		  reader.nextElementContent();
    		  elem = reader.getName();
    		  if (reader.getState() == XMLReader.START) {
    			  // For example, if the input holds userId and then passwd, with loginName left
    			  // out, the reader is on a start tag named passwd. The state test passes, this
    			  // equality fails, and the matching else throws unexpectedElementName with
    			  // loginName as expected and passwd as actual.
    			  if (elem.equals(LOGIN_NAME_QNAME)) {
    				  member = stringSerializer.deserialize(
    						  LOGIN_NAME_QNAME, reader, context);
    				  if (member == null) {
    					  throw new DeserializationException(
    					  "literal.unexpectedNull");
    				  }
    				  instance.setLoginName((String)member);
    				  reader.nextElementContent();
    				  elem = reader.getName();
    				  if (reader.getState() == XMLReader.START) {
    					  // Each level repeats the same four steps as userId: compare the name,
    					  // deserialize, reject null, then call the setter. Only the constant and
    					  // the setter change from level to level.
    					  if (elem.equals(PASSWD_QNAME)) {
    						  member = stringSerializer.deserialize(
    								  PASSWD_QNAME, reader, context);
    						  if (member == null) {
    							  throw new DeserializationException(
    							  "literal.unexpectedNull");
    						  }
    						  instance.setPasswd((String)member);
    						  reader.nextElementContent();
    						  elem = reader.getName();
    						  if (reader.getState() == XMLReader.START) {
    							  if (elem.equals(NAME_QNAME)) {
    								  member = stringSerializer.deserialize(
    										  NAME_QNAME, reader, context);
    								  if (member == null) {
    									  throw new DeserializationException(
    									  "literal.unexpectedNull");
    								  }
    								  instance.setName((String)member);
    								  reader.nextElementContent();
    								  elem = reader.getName();
    								  if (reader.getState() == XMLReader.START) {
    									  // A known element in the wrong place still fails. If
    									  // department comes before userType, this test sees
    									  // department and throws unexpectedElementName naming
    									  // userType as expected, even though department appears
    									  // later in the sequence.
    									  if (elem.equals(USER_TYPE_QNAME)) {
    										  member = stringSerializer.deserialize(
    												  USER_TYPE_QNAME, reader, context);
    										  if (member == null) {
    											  throw new DeserializationException(
    											  "literal.unexpectedNull");
    										  }
    										  instance.setUserType((String)member);
    										  reader.nextElementContent();
    										  elem = reader.getName();
    										  if (reader.getState() == XMLReader.START) {
    											  if (elem.equals(DEPARTMENT_QNAME)) {
    												  member = stringSerializer.deserialize(
    														  DEPARTMENT_QNAME, reader, context);
    												  if (member == null) {
    													  throw new DeserializationException(
    													  "literal.unexpectedNull");
    												  }
    												  instance.setDepartment((String)member);
    												  reader.nextElementContent();
    												  elem = reader.getName();
    												  if (reader.getState() == XMLReader.START) {
    													  if (elem.equals(COMPANY_QNAME)) {
    														  member = stringSerializer.deserialize(
    																  COMPANY_QNAME, reader, context);
    														  if (member == null) {
    															  throw new DeserializationException(
    															  "literal.unexpectedNull");
    														  }
    														  instance.setCompany((String)member);
    														  reader.nextElementContent();
    														  elem = reader.getName();
    														  if (reader.getState() == XMLReader.START) {
    															  // cellPhone, pager and phone are separate elements
    															  // in that order. If cellPhone is missing and pager
    															  // is present, this test sees pager and fails here,
    															  // before the pager level is reached.
    															  if (elem.equals(CELL_PHONE_QNAME)) {
    																  member = stringSerializer.deserialize(
    																		  CELL_PHONE_QNAME, reader, context);
    																  if (member == null) {
    																	  throw new DeserializationException(
    																	  "literal.unexpectedNull");
    																  }
    																  instance.setCellPhone((String)member);
    																  reader.nextElementContent();
    																  elem = reader.getName();
    																  if (reader.getState() == XMLReader.START) {
    																	  if (elem.equals(PAGER_QNAME)) {
    																		  member = stringSerializer.deserialize(
    																				  PAGER_QNAME, reader, context);
    																		  if (member == null) {
    																			  throw new DeserializationException(
    																			  "literal.unexpectedNull");
    																		  }
    																		  instance.setPager((String)member);
    																		  reader.nextElementContent();
    																		  elem = reader.getName();
    																		  if (reader.getState() == XMLReader.START) {
    																			  // phone is matched only by its exact unqualified
    																			  // QName. An element named phone in some namespace
    																			  // compares unequal and throws unexpectedElementName,
    																			  // as for any other name.
    																			  if (elem.equals(PHONE_QNAME)) {
    																				  member = stringSerializer.deserialize(
    																						  PHONE_QNAME, reader, context);
    																				  if (member == null) {
    																					  throw new DeserializationException(
    																					  "literal.unexpectedNull");
    																				  }
    																				  instance.setPhone((String)member);
    																				  reader.nextElementContent();
    																				  elem = reader.getName();
    																				  if (reader.getState() == XMLReader.START) {
    																					  if (elem.equals(EMAIL1_QNAME)) {
    																						  member = stringSerializer.deserialize(
    																								  EMAIL1_QNAME, reader, context);
    																						  if (member == null) {
    																							  throw new DeserializationException(
    																							  "literal.unexpectedNull");
    																						  }
    																						  instance.setEmail1((String)member);
    																						  reader.nextElementContent();
    																						  elem = reader.getName();
    																						  // For example, a message that stops after email1
    																						  // leaves the reader on the enclosing end tag here.
    																						  // This state test fails, and the matching else
    																						  // throws expectedElementName with the enclosing
    																						  // element's name as its argument.
    																						  if (reader.getState() == XMLReader.START) {
    																							  if (elem.equals(EMAIL2_QNAME)) {
    																								  member = stringSerializer.deserialize(
    																										  EMAIL2_QNAME, reader, context);
    																								  if (member == null) {
    																									  throw new DeserializationException(
    																									  "literal.unexpectedNull");
    																								  }
    																								  instance.setEmail2((String)member);
    																								  reader.nextElementContent();
    																								  elem = reader.getName();
    																								  if (reader.getState() == XMLReader.START) {
    																									  // disabled is compared and decoded exactly like the
    																									  // text fields. Its value is not checked against any
    																									  // set of allowed strings, so any non-null text is
    																									  // accepted.
    																									  if (elem.equals(DISABLED_QNAME)) {
    																										  member = stringSerializer.deserialize(
    																												  DISABLED_QNAME, reader, context);
    																										  if (member == null) {
    																											  throw new DeserializationException(
    																											  "literal.unexpectedNull");
    																										  }
    																										  // disabled is carried as a string like every other
    																										  // field; no boolean conversion happens here.
    																										  instance.setDisabled((String)member);
    																										  
    																										  reader.nextElementContent();
    																										  elem = reader.getName();
    																										  // This is the last start-tag test. After disabled,
    																										  // the reader must be on langPreference; an end tag
    																										  // here means langPreference was omitted.
    																										  if (reader.getState() == XMLReader.START) {
    																											  if (elem.equals(LANG_PREFERENCE_QNAME)) {
    																												  member = stringSerializer.deserialize(
    																														  LANG_PREFERENCE_QNAME, reader, context);
    																												  if (member == null) {
    																													  throw new DeserializationException(
    																													  "literal.unexpectedNull");
    																												  }
    																												  instance.setLangPreference((String)member);
    																												  // Moves past langPreference so the reader lands on
    																												  // the enclosing end tag checked after the nesting.
    																												  reader.nextElementContent();
    																											  } else {
    																												  // The unexpectedElementName throws pass the expected
    																												  // and actual QNames as a two-element Object array.
    																												  // The expectedElementName throws pass a single
    																												  // string, which is the name the reader is on.
    																												  throw new DeserializationException(
    																										  				"literal.unexpectedElementName",
    																										  				new Object [] {LANG_PREFERENCE_QNAME, reader.getName()});
    																											  }
    		    																							  } else {
			    																							  // Reached when the reader is not on a start tag
			    																							  // after disabled, for example at the enclosing end
			    																							  // tag because langPreference is missing.
			    																							  throw new DeserializationException(
				    																						  "literal.expectedElementName", reader.getName().toString());
			    																						  }
    																									  } else {
    																										  // The expected name in this message is disabled,
    																										  // even though the nesting is deep. Each else branch
    																										  // pairs with the level whose constant it reports.
    																										  throw new DeserializationException(
    																										  		"literal.unexpectedElementName",
    																										  		new Object [] {DISABLED_QNAME, reader.getName()});
    																									  }
    																								  } else {
    																									  throw new DeserializationException(
    																									  	"literal.expectedElementName", reader.getName().toString());
    																								  }
    																							  } else {
    																								  throw new DeserializationException(
    																									  "literal.unexpectedElementName",
    																									  new Object [] {EMAIL2_QNAME, reader.getName()});
    																							  }
    																						  } else {
    																							  throw new DeserializationException(
    																								  "literal.expectedElementName", reader.getName().toString());
    																						  }
    																					  } else {
    																						  throw new DeserializationException(
    																							  "literal.unexpectedElementName",
    																							  new Object [] {EMAIL1_QNAME, reader.getName()});
    																					  }
    																				  } else {
    																					  throw new DeserializationException(
    																						  "literal.expectedElementName", reader.getName().toString());
    																				  }
    																			  } else {
    																				  throw new DeserializationException(
    																					  "literal.unexpectedElementName",
    																					  new Object [] {PHONE_QNAME, reader.getName()});
    																			  }
    																		  } else {
    																			  throw new DeserializationException(
    																				  "literal.expectedElementName", reader.getName().toString());
    																		  }
    																	  } else {
    																		  throw new DeserializationException(
    																			  "literal.unexpectedElementName",
    																			  new Object [] {PAGER_QNAME, reader.getName()});
    																	  }
    																  } else {
    																	  throw new DeserializationException(
    																		  "literal.expectedElementName", reader.getName().toString());
    																  }
    															  } else {
    																  throw new DeserializationException(
    																	  "literal.unexpectedElementName",
    																	  new Object [] {CELL_PHONE_QNAME, reader.getName()});
    															  }
    														  } else {
    															  throw new DeserializationException(
    																  "literal.expectedElementName", reader.getName().toString());
    														  }
    													  } else {
    														  throw new DeserializationException(
    															  "literal.unexpectedElementName",
    															  new Object [] {COMPANY_QNAME, reader.getName()});
    													  }
    												  } else {
    													  throw new DeserializationException(
    														  "literal.expectedElementName", reader.getName().toString());
    												  }
    											  } else {
    												  throw new DeserializationException(
    													  "literal.unexpectedElementName",
    													  new Object [] {DEPARTMENT_QNAME, reader.getName()});
    											  }
    										  } else {
    											  throw new DeserializationException(
    												  "literal.expectedElementName", reader.getName().toString());
    										  }
    									  } else {
    										  throw new DeserializationException(
    											  "literal.unexpectedElementName",
    											  new Object [] {USER_TYPE_QNAME, reader.getName()});
    									  }
    								  } else {
    									  throw new DeserializationException(
    										  "literal.expectedElementName", reader.getName().toString());
    								  }
    							  } else {
    								  throw new DeserializationException(
    									  "literal.unexpectedElementName",
    									  new Object [] {NAME_QNAME, reader.getName()});
    							  }
    						  } else {
    							  throw new DeserializationException(
    								  "literal.expectedElementName", reader.getName().toString());
    						  }
    					  } else {
    						  throw new DeserializationException(
    							  "literal.unexpectedElementName",
    							  new Object [] {PASSWD_QNAME, reader.getName()});
    					  }
    				  } else {
    					  throw new DeserializationException(
    						  "literal.expectedElementName", reader.getName().toString());
    				  }
    			  } else {
    				  // The else branches unwind in reverse order of the checks. The branch just
    				  // below a level's if reports that level's constant, so the error always
    				  // names the first element that failed.
    				  throw new DeserializationException(
    					  "literal.unexpectedElementName",
    					  new Object [] {LOGIN_NAME_QNAME, reader.getName()});
    			  }
    		  } else {
    			  throw new DeserializationException(
    				  "literal.expectedElementName", reader.getName().toString());
    		  }
    	  } else {
    		  // The outermost else branches belong to userId. A first child with any other name
    		  // fails here before any setter has run.
    		  throw new DeserializationException(
    			  "literal.unexpectedElementName",
    			  new Object [] {USER_ID_QNAME, reader.getName()});
    	  }
      } else {
    	  // An empty User element ends up here. The first nextElementContent reaches the enclosing
    	  // end tag, the state is not START, and getName then names that enclosing element in the
    	  // message.
    	  throw new DeserializationException(
    			  "literal.expectedElementName", reader.getName().toString());
      }
      
      // After the last element the reader must be on the closing tag of the enclosing User
      // element. Any element after langPreference, or any other unread content, makes this check
      // throw rather than being skipped.
      XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
      
      // Reached only after verifyReaderState returns. At that point all fields have been set to
      // non-null strings from the input.
      return instance;
   }
   
   /**
    * User has no XML attributes, so nothing is written here. The cast still throws
    * ClassCastException for an object that is not a User.
    */
   public void doSerializeAttributes(Object obj, XMLWriter writer,
      SOAPSerializationContext context)
      throws Exception
   {
      User instance = (User)obj;
     
   }
   
   /**
    * Writes the elements in exactly the order doDeserialize reads them, so reordering either side
    * breaks round trips. Each null check runs just before its own element. A null field therefore
    * throws after the earlier elements have already been written.
    */
   public void doSerialize(Object obj, XMLWriter writer,
      SOAPSerializationContext context)
      throws Exception
   {
      // A non-User argument fails this cast with ClassCastException before anything is written.
      // This method writes only the child elements; it opens and closes no enclosing element
      // itself.
      User instance = (User)obj;
      
      // Only null is rejected. An empty string passes this check and is handed to the string
      // serializer like any other value.
      if (instance.getUserId() == null) {
         throw new SerializationException(
            "literal.unexpectedNull");
      }
      // Each call writes one element, named by the same constant that doDeserialize checks at that
      // position. This keeps the two methods matched as long as both use these constants.
      stringSerializer.serialize(instance.getUserId(),
         USER_ID_QNAME, null, writer, context);
      if (instance.getLoginName() == null) {
         throw new SerializationException(
            "literal.unexpectedNull");
      }
      stringSerializer.serialize(instance.getLoginName(),
         LOGIN_NAME_QNAME, null, writer, context);
      // passwd goes straight from the getter to the string serializer, with no change in between,
      // like every other field.
      if (instance.getPasswd() == null) {
         throw new SerializationException(
            "literal.unexpectedNull");
      }
      stringSerializer.serialize(instance.getPasswd(),
         PASSWD_QNAME, null, writer, context);
      if (instance.getName() == null) {
         throw new SerializationException(
            "literal.unexpectedNull");
      }
      stringSerializer.serialize(instance.getName(),
         NAME_QNAME, null, writer, context);
      if (instance.getUserType() == null) {
         throw new SerializationException(
            "literal.unexpectedNull");
      }
      stringSerializer.serialize(instance.getUserType(),
         USER_TYPE_QNAME, null, writer, context);
      if (instance.getDepartment() == null) {
         throw new SerializationException(
            "literal.unexpectedNull");
      }
      stringSerializer.serialize(instance.getDepartment(),
         DEPARTMENT_QNAME, null, writer, context);
      // company is the seventh element written, matching its seventh place in the read cascade.
      if (instance.getCompany() == null) {
         throw new SerializationException(
            "literal.unexpectedNull");
      }
      stringSerializer.serialize(instance.getCompany(),
         COMPANY_QNAME, null, writer, context);
      if (instance.getCellPhone() == null) {
         throw new SerializationException(
            "literal.unexpectedNull");
      }
      stringSerializer.serialize(instance.getCellPhone(),
         CELL_PHONE_QNAME, null, writer, context);
      if (instance.getPager() == null) {
         throw new SerializationException(
            "literal.unexpectedNull");
      }
      stringSerializer.serialize(instance.getPager(),
         PAGER_QNAME, null, writer, context);
      if (instance.getPhone() == null) {
         throw new SerializationException(
            "literal.unexpectedNull");
      }
      stringSerializer.serialize(instance.getPhone(),
         PHONE_QNAME, null, writer, context);
      if (instance.getEmail1() == null) {
         throw new SerializationException(
            "literal.unexpectedNull");
      }
      stringSerializer.serialize(instance.getEmail1(),
         EMAIL1_QNAME, null, writer, context);
      // For example, with email2 null, the eleven elements from userId through email1 are already
      // on the writer when this throws. The output is then left with a partial sequence.
      if (instance.getEmail2() == null) {
         throw new SerializationException(
                 "literal.unexpectedNull");
      }
      stringSerializer.serialize(instance.getEmail2(),
         EMAIL2_QNAME, null, writer, context);
      if (instance.getDisabled() == null) {
          throw new SerializationException(
                  "literal.unexpectedNull");
      }
      // disabled is written through the string serializer like the text fields, matching the
      // string read for it in doDeserialize.
      stringSerializer.serialize(instance.getDisabled(),
         DISABLED_QNAME, null, writer, context);
      if (instance.getLangPreference() == null) {
    	  throw new SerializationException(
    			  "literal.unexpectedNull");
      }
      // langPreference is the last element written, mirroring its place as the last element read
      // before the end-tag check in doDeserialize.
      stringSerializer.serialize(instance.getLangPreference(),
         LANG_PREFERENCE_QNAME, null, writer, context);
   }
}
