/*
 * Lists a printer's input interfaces by reading the SNMP column prtChannelType and turning each
 * numeric type into a name such as "Parallel", "USB" or "Network". getProperty decides from the
 * request whether hrDeviceIndex is appended, and sendMessage stores the response in cxDataArray.
 * toRequestResult converts that response with getChannelType, which uses logicType and each row's
 * sub-index to relabel type 1 entries as "Option Network". The result is a list in response row
 * order, together with the response's sub-index list.
 */
package com.galmerio.netadmin.device.controller.operator;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.mw.adaptor.Target;

import java.util.Hashtable;
import java.util.Vector;

/**
 * 入力インタフェース(propID:5650)を取得するクラスです。
 *
 *
 */
public class ChannelTypeOp extends OperatorImpl {
	//******************** 定数 ********************
	private static final String PARAM_INDEX = "index";
	
	// keyArray用
	private static final int INDEX_CHANNELTYPE = 0;
	
	// リターン値
	private static final String NETWORK = "Network";
	private static final String OPT_NETWORK = "Option Network";
	private static final String PARALLEL = "Parallel";
	private static final String SERIAL = "Serial";
	private static final String USB = "USB";

	// prtChannelType の取得値
	private static final int TYPE_IEEE1284PORT = 5;
	private static final int TYPE_OTHER = 1;
	private static final int TYPE_USB = 34;
	private static final int TYPE_SERIALPORT = 3;

	//******************** インスタンス変数 ********************
	/**
	 * SNMPのキーの配列です。
	 */
	private String[] keyArray = null;

	/**
	 * コンテキストデータの配列です。
	 */
	private ContextData[] cxDataArray = null;

	/**
 	 * trueの場合のみhrDeviceIndexを追加します。
     */
	private boolean containsIndex = false;

	private int hrDeviceIndex = 1;

	/**
	 * コンストラクタです。
	 * キーの配列のインスタンスを生成しておきます。
	 */
	public ChannelTypeOp() {

		propID = DEV_CHANNELTYPE;

		//インスタンス
		keyArray = new String[]{ "prtChannelType" };

	}

	/* @see com.galmerio.netadmin.device.controller.OperatorImpl#getAdaptorType() */
	public String[] getAdaptorType() {
		return new String[] { "SNMP" };
	}

	/* @see com.galmerio.netadmin.device.controller.OperatorImpl#getProperty(Object) */
	public RequestResult getProperty(Object idparam) {

		if(isValid()){
			//コンテキストの初期化
			cxDataArray = new ContextData[keyArray.length];
		
			ErrorResult errResult = null;
			// containsIndex is recomputed for each request, so hrDeviceIndex is appended only
			// when this request carries an "index" key.
			containsIndex = false;
			if( idparam != null && ((Hashtable)idparam).containsKey(PARAM_INDEX)) {
				containsIndex = true;
			}

			// 0 は ChannelType
			errResult = sendMessage( 0, (Hashtable)idparam, target );
			if (errResult != null) {
				return errResult;
			}
			
			return toRequestResult();

		} else {
			return null;
		}
	}


	/**
	 * データから取得結果に変換します。
	 * @return 取得結果
	 */
	private RequestResult toRequestResult() {

		RequestResult reqResult;

		Vector indexList = cxDataArray[ INDEX_CHANNELTYPE ].getSubList();
		//入力インタフェースを取得する。
		Vector channelList= getChannelType();

		// 戻り値の設定
		if( channelList != null ) {
			reqResult = new RequestResult( channelList );
			reqResult.setIndex( indexList );
		} else {
			reqResult = new ErrorResult( OP_UNEXPECTED_RESPONSE );
		}

		return reqResult;
	}

	/**
	 * 入力インタフェースをとります。
	 */
	private Vector getChannelType() {
		ContextData cxData = cxDataArray[ INDEX_CHANNELTYPE ];
		int count = cxData.getCount();
		// Capacity starts at the row count and grows by one; one name is added per row, so an
		// empty response gives an empty list rather than an error.
		Vector channelList = new Vector( count, 1 );
		Integer index = null;
		int type = 0;
		String channel = null;
		for(int i = 0; i < count; i++) {
			type = cxData.getIntAt(i);
			// Only type 1 rows depend on logicType; all other types go straight to getChannel.
			if(type == TYPE_OTHER) {
				switch(logicType) {
				// logicType 1 relabels rows with sub-index 3 or 4; other type 1 rows fall through
				// to getChannel and become "Network".
				case 1:
					//ラインIndex取得
					index = (Integer)cxData.getSubAt(i);
					if(Integer.valueOf(3).equals(index)){
						channel = OPT_NETWORK;
					}else if(Integer.valueOf(4).equals(index)){
						channel = OPT_NETWORK;
					}
					break;
				// logicType 2 relabels every type 1 row without looking at its sub-index.
				case 2:
					//ラインIndex取得しない
					channel = OPT_NETWORK;
					break;
				// logicType 3 relabels only sub-index 4, so rows of types 1, 1, 34 with
				// sub-indexes 1, 4, 5 give "Network", "Option Network", "USB".
				case 3:
					//ラインIndex取得
					index = (Integer)cxData.getSubAt(i);
					//index4のときはOption Networkに変更
					if(Integer.valueOf(4).equals(index)){
						channel = OPT_NETWORK;
					}
					break;
				// Any other logicType marks type 1 rows as "Invalid value", which is not null and
				// so is kept.
				default :
					channel = "Invalid value";
					break;
				}
				// channel is still null when the logicType rule did not match, so the plain type
				// mapping applies.
				if(channel == null) {

				  channel = getChannel(type);
				}
			}else {
				channel = getChannel(type);
			}
			channelList.add(channel);
			// Reset for the next row; without it a label from one row would carry into the next
			// and skip the null fallback.
			channel = null;
		}
		return channelList;
	}
	/**
	 * 入力インタフェースの文字列を返します。
	 */
	private String getChannel(int type) {
		switch(type) {
		case TYPE_IEEE1284PORT:
			return PARALLEL;
		case TYPE_SERIALPORT:
			return SERIAL;
		case TYPE_USB:
			return USB;
		case TYPE_OTHER:
			return NETWORK;
		// Unknown type numbers are reported as the string "Invalid value" in their slot rather
		// than failing the request.
		default:
			return "Invalid value";
		}
	}
	// メッセージを送信し、返りを調べる
    private ErrorResult sendMessage(int index, Hashtable idparam, Target dt ) {
    	ErrorResult errResult;

    	// AdaptorMessage を作成する。
		AdaptorMessage message = AdaptorMessage.create(adaptor);
		
		// ASN.1のキーを設定する。
		message.setKey( keyArray[ index ] );
		// メッセージの種類を設定する。
		message.setType( AdaptorMessage.GET );

		if(containsIndex){
			// SubID の設定をする。
			message.addIndex( hrDeviceIndex );
		}
		// 下位層へパラメータを設定する。
		message.setParameter( (Hashtable)idparam );

		//オペレーションを実行する。
		cxDataArray[ index ] = context.sendMessage(adaptor, dt, message);

		ErrorObject errObj = context.getError();
		if ( errObj.isError() ) {
			errResult = new ErrorResult( errObj );
			return errResult;
		}

		return null;
    }
}
