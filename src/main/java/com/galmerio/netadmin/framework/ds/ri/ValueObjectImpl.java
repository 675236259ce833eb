/*
 * Plain serializable holder behind ValueObject. moId and moType are protected so subclasses can
 * reach them directly, and the remaining fields are private with simple accessors.
 */
package com.galmerio.netadmin.framework.ds.ri;

import com.galmerio.netadmin.framework.ds.api.ValueObject;

import java.io.Serializable;

public class ValueObjectImpl
		implements ValueObject, Serializable  {

   protected String moId;
   protected String moType;
   private String oper;
   /**
    * Stays 0 until setStatusUpdateTime is called, and the value is stored exactly as passed.
    */
   private long statusUpdateTime;
   private String typeCode;
   private String key;


   /**
    * getMoId, setMoId and getTypeCode are the three members ValueObject requires, and the other
    * accessors are extras of this class.
    */
   public String getMoId() {
      return( moId );
   }


   public void setMoId( String parm ) {
      moId = parm;
   }


   public String getMoType() {
      return( moType );
   }


   public void setMoType( String parm ) {
      moType = parm;
   }


   public String getTypeCode() {
      return( typeCode );
   }


   public void setOper( String parm ) {
      oper = parm;
   }


   public String getOper() {
      return( oper );
   }


   public long getStatusUpdateTime() {
      return( statusUpdateTime );
   }


   public void setStatusUpdateTime( long millis ) {
      statusUpdateTime = millis;
   }


   public String getKey() {
      return( key );
   }


   public void setKey( String parm ) {
      key = parm;
   }

//~ End ValueObjectImpl

}
