/*
 * Decides whether a printer is color or monochrome. Depending on logicType, it either reads the
 * SNMP column prtMarkerProcessColorants and judges the returned values in getColor, or answers a
 * fixed "Monochrome" or "Color" without contacting the device.
 */
package com.galmerio.netadmin.device.controller.operator;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;

import java.util.Hashtable;

/**
 * カラー印刷 or モノクロ,か(propID:5006)を取得するクラスです。
 * 
 */
public class ColorMonochromeOp extends OperatorImpl {
	
	//******************** 定数 ********************
	// 戻り値
	private static final String COLOR = "Color";
	private static final String MONO = "Monochrome";
	//モノクロマシンの判定のためのint型
	private static final Integer NUM_MONO = new Integer(1);
	
	//******************** インスタンス変数 ********************
	/**
	 * SNMPのキー文字列です。
	 */
	private String key = null;
	/**
	 * SNMPのコンテキストデータです。
	 */
	private ContextData cxData = null;
	
	/**
	 * コンストラクタです。
	 */
	public ColorMonochromeOp() {
		
		propID = DEV_COLORMONO;
		
		//インスタンス
		key = "prtMarkerProcessColorants";
	}
	
	/* @see com.galmerio.netadmin.device.controller.OperatorImpl#getAdaptorType() */
	public String[] getAdaptorType() {
		return new String[] { "SNMP" };
	}
	
	/* @see com.galmerio.netadmin.device.controller.OperatorImpl#getProperty(Object) */
	public RequestResult getProperty(Object idparam) {
		
		if(isValid()){
			
			RequestResult reqResult = null;
			
			switch(logicType){
			// Only logicType 1 queries the device; the response is kept in cxData for getColor.
			case 1:
				//AdaptorMessage作成
				AdaptorMessage message = AdaptorMessage.create(adaptor);
				message.setKey(key);
				message.setType(AdaptorMessage.GET);
				message.setParameter((Hashtable)idparam);
				
				//オペレーションを実行
				cxData = context.sendMessage( adaptor, target, message );
				ErrorObject errObj = context.getError();
				if ( errObj.isError() ) {
					return new ErrorResult( errObj );
				}

				//カラーか判定
				reqResult = getColor();
				break;
			case 2:
				//モノクロ判定
				reqResult = new RequestResult(MONO);
				
				break;
			case 3:
				//カラー判定
				reqResult = new RequestResult(COLOR);
				
				break;
			// Any other logicType becomes OP_UNEXPECTED_RESPONSE.
			default:
				reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
				
			}
			
			return reqResult;
			
		}else{
			return null;
		}

	}
	

	/**
	 * カラーかどうか調べます。
	 * 
	 * @return カラーのときは COLOR、モノクロのときは MONO、判定できないときはエラー
	 */
	private RequestResult getColor( ) {
		
		String color = null;
		
		// With two or more rows, a non-null second value means Color; if that value is null, color
		// stays null and the result is an error.
		if( cxData.getCount() > 1 ) {
			if( cxData.getIntegerAt(1) != null ) {
				color = COLOR;
			}
		}
		//tableをもっているかとおもいきや、1件のときがある
		else if(cxData.getCount() == 1){
			// A single row is judged by its value: above 1, say 4, means Color, while 1 or less
			// means Monochrome.
			Integer iProcessColor = cxData.getIntegerAt(0);
			if(iProcessColor.compareTo(NUM_MONO) > 0){
				color = COLOR;
			}else{
				color = MONO;
			}
		}
		
		// No rows at all also leaves color null and gives OP_UNEXPECTED_RESPONSE.
		if( color != null ) {
			return new RequestResult( color );
		} else {
			return new ErrorResult( OP_UNEXPECTED_RESPONSE );
		}
	}
}
