/*
 * Holds the data of an adaptor reply, either as one value or as an ordered list of values. Each
 * entry carries a "sub" slot holding an index or a tag. The first add call fixes both the storage
 * shape (single CxsNode or CxsNodeList) and the type (bytes, string or integer). Readers branch on
 * proc: when it is null, raw bytes are stored and decoded on each read (big-endian integer or
 * String); otherwise values were stored already typed and are only cast. Enumeration readers take
 * the enumeration from `elements()` and consume one node per call.
 */
package com.galmerio.netadmin.device.controller;

import java.util.Enumeration;
import java.util.Vector;

public class ContextData {
	
	/**
	 * Null until the first add call, which creates either a single CxsNode or a CxsNodeList.
	 */
	private CxStorage rootNode;
	/**
	 * Null means raw bytes are stored; otherwise it is the converter chosen by the first string or
	 * integer add call.
	 */
	private CxProcess proc;
	private int type;
	private String key;
	
	/**
	 * Returned by getInt and getSub when there is no value; CxpInteger also yields it for an empty
	 * byte array.
	 */
	public static final int CDATA_INTEGER_ERROR = -9999;
	public static final int CDATA_TYPE_EMPTY = 0;
	public static final int CDATA_TYPE_INTEGER = 1;
	public static final int CDATA_TYPE_STRING = 2;
	public static final int CDATA_TYPE_BYTES = 4;
	
	public Enumeration elements(){ return rootNode.elements(); }
	
	public void clear() { rootNode.clear(); }
	
	public String getKey() { return key; }
	
	public int getType(){ return type; }
	
	public int getCount() {  return rootNode.getCount(); }
	
	/**
	 * Without proc the root bytes are decoded big-endian, e.g. {0x01,0x02} gives 258; with proc
	 * the value was stored as an Integer.
	 */
	public Integer getInteger() {
		if(proc == null){
			CxpInteger ci = new CxpInteger();
			return ci.cast(rootNode.getBytes());
		}
		else{
			return (Integer)rootNode.getValue();
		}
	}
	
	/**
	 * e must come from elements(); each call advances it by one node and returns null once it is
	 * exhausted. A null e reads the single root value instead.
	 */
	public Integer getInteger(Enumeration e) {
		if(e == null) return (Integer)rootNode.getValue();
		
		CxsNode n = rootNode.getNext(e);
		if(n == null) return null;
		if(proc == null){
			CxpInteger ci = new CxpInteger();
			return ci.cast(n.getBytes());
		}
		else{
			return (Integer)n.getValue();
		}
	}
	
	public Integer getIntegerAt(int i) {
		// Only a list supports positional access; for single-node data n is null, and index 0
		// falls back to the root value.
		CxsNode n = (rootNode instanceof CxsNodeList) ? ((CxsNodeList)rootNode).getAt(i) : null;
		if(n == null && i==0) return (Integer)rootNode.getValue();
		
		if(n.isValid())
		{
			if(proc == null){
				CxpInteger ci = new CxpInteger();
				return ci.cast(n.getBytes());
			}
			else{
				return (Integer)n.getValue();
			}
		}
		else
		{
			return null;
		}
	}
	
	public Vector getIntegerList(){
		Vector vi = new Vector();
		CxsNode n;
		Enumeration e = rootNode.elements();
		// elements() is null for single-node data, so the result then holds just the root value;
		// otherwise it has one entry per node, in insertion order.
		if(e == null){
			vi.add(rootNode.getValue());
		}
		else{
			n = null;
			CxpInteger ci = null;
			if(proc == null) ci = new CxpInteger();
			while(e.hasMoreElements())
			{
				n = (CxsNode)e.nextElement();
				if(proc == null){
					vi.add(ci.cast(n.getBytes()));
				}
				else{
					vi.add(n.getValue());
				}
			}
			
		}
		return vi;
	}
	
	public int getInt() {
		Integer it = getInteger();
		// Covers values that cannot be decoded, such as more than 4 raw bytes, for which
		// CxpInteger.cast returns null.
		if(it == null) return CDATA_INTEGER_ERROR;
		
		return it.intValue();
	}
	
	public int getInt(Enumeration e) {
		Integer i = getInteger(e);
		return i.intValue();
	}
	
	public int getIntAt(int i) {
		Integer it = getIntegerAt(i);
		return it.intValue();
	}
	
	public String getString() {
		if(proc == null){
			// Raw bytes are turned into text with the platform default charset.
			CxpString ps = new CxpString();
			return ps.cast(rootNode.getBytes());
		}
		else{
			return (String)rootNode.getValue();
		}
	}
	
	public String getString(Enumeration e) {
		if(e == null) return (String)rootNode.getValue();
		
		CxsNode n = rootNode.getNext(e);
		if(n == null) return null;
		if(proc == null){
			CxpString cs = new CxpString();
			return cs.cast(n.getBytes());
		}
		else{
			return (String)n.getValue();
		}
	}
	
	public String getStringAt(int i) {
		CxsNode n = (rootNode instanceof CxsNodeList) ? ((CxsNodeList)rootNode).getAt(i) : null;
		// toString lets integer-valued data be read as text as well; an entry without a value
		// gives "" here, whereas getIntegerAt gives null.
		if(n == null && i==0) return rootNode.getValue().toString();
		
		if(n.isValid()){
			if(proc == null){
				CxpString cs = new CxpString();
				return cs.cast(n.getBytes()).toString();
			}
			else{
				return n.getValue().toString();
			}
		}
		else{
				return new String("");
		}
	}
	
	public Vector getStringList(){
		Vector vi = new Vector();
		CxsNode n;
		Enumeration e = rootNode.elements();
		if(e == null){
			vi.add(rootNode.getValue());
		}
		else{
			n = null;
			CxpString cs = null;
			if(proc == null) cs = new CxpString();
			while(e.hasMoreElements())
			{
				n = (CxsNode)e.nextElement();
				if(proc == null){
					vi.add(cs.cast(n.getBytes()));
				}
				else{
					vi.add(n.getValue());
				}
			}
			
		}
		return vi;
	}
	
	public byte[] getBytes() {
		if(proc == null){
			return rootNode.getBytes();
		}
		else{
			// For strings, castDown keeps the low 8 bits of each char, e.g. "AB" becomes {65,66}.
			return proc.castDown(rootNode.getValue());
		}
	}
	
	public byte[] getBytes(Enumeration e) {
		CxsNode n = rootNode.getNext(e);
		if(n == null) return null;
		if(proc == null){
			return n.getBytes();
		}
		else{
			return proc.castDown(n.getValue());
		}
	}
	public byte[] getBytesAt(int i) {
		CxsNodeList nl = (CxsNodeList)rootNode;
		CxsNode n = nl.getAt(i);
		if(n.isValid())
		{
			if(proc == null){
				return n.getBytes();
			}
			else{
				return proc.castDown(n.getValue());
			}
		}
		else
		{
			return null;
		}
	}
	
	public int getSub(Enumeration e) {
		CxsNode n = rootNode.getNext(e);
		if(n == null) return CDATA_INTEGER_ERROR;
		// The cast expects the Integer index stored by the indexed add methods; for tagged entries
		// use getTag.
		return ((Integer)n.getSub()).intValue();
	}
	
	public Object getTag(Enumeration e) {
		CxsNode n = rootNode.getNext(e);
		if(n == null) return null;
		return n.getSub();
	}
	
	public Object getSubAt(int i) {
		return rootNode.getSubAt(i);
	}
	
	public Vector getSubList(){
		Vector vi = new Vector();
		Enumeration e = rootNode.elements();
		// Single-node data has no enumeration, so the list is empty.
		if(e == null) return vi;
		
		CxsNode n = null;
		while(e.hasMoreElements())
		{
			n = (CxsNode)e.nextElement();
			vi.add(n.getSub());
		}
		return vi;
	}
	
	public Vector getTagList(){
		// Tags and indexes share the same sub slot, so this is the same list.
		return getSubList();
	}
	
	public void setKey(String key) {
		this.key = null;
		this.key = key;
	}
	
	
	public void addBytes(byte[] a) {
		// The first call creates single-node byte storage. The array is cloned so later changes by
		// the caller do not alter the stored value, and the sub is cleared.
		if(rootNode == null && proc == null)
		{
			rootNode = new CxsNode();
			type = CDATA_TYPE_BYTES;
		}
		byte[] value = a.clone();
		rootNode.setValue(value);
		((CxsNode)rootNode).setSub(null);
	}
	public void addBytes(byte[] a, int index) {
		// List form: each call appends a node whose sub is the given index.
		if(rootNode == null && proc == null)
		{
			rootNode = new CxsNodeList();
			type = CDATA_TYPE_BYTES;
		}
		CxsNode node = new CxsNode();
		byte[] value = a.clone();
		node.setValue(value);
		node.setSub(index);
		rootNode.addNode(node);
		
	}
	public void addTaggedBytes(byte[] a, String tag) {
		if(rootNode == null && proc == null)
		{
			rootNode = new CxsNodeList();
			type = CDATA_TYPE_BYTES;
		}
		CxsNode node = new CxsNode();
		byte[] value = a.clone();
		node.setValue(value);
		// Strip the key prefix from the tag when present
		if(key == null) node.setSub(tag);
		else if(tag.startsWith(key)){ node.setSub(tag.substring(key.length())); }
		else node.setSub(tag);
		rootNode.addNode(node);
	}
	
	public void addString(String value) {
		if(rootNode == null && proc == null)
		{
			rootNode = new CxsNode();
			proc = new CxpString();
			type = CDATA_TYPE_STRING;
		}
		// A repeated call replaces the single value rather than appending to it.
		rootNode.setValue(proc.cast(value));
		((CxsNode)rootNode).setSub(null);
	}
	
	public void addString(String value, int index) {
		if(rootNode == null && proc == null)
		{
			rootNode = new CxsNodeList();
			proc = new CxpString();
			type = CDATA_TYPE_STRING;
		}
		CxsNode node = new CxsNode();
		node.setValue(proc.cast(value));
		node.setSub(index);
		rootNode.addNode(node);
	}
	
	public void addInt(int value, int index) {
		// Returns without storing anything when the data already holds a non-integer type, e.g.
		// after addString.
		if(! initIntegerList() ) return;
		CxsNode node = new CxsNode();
		node.setValue(((Integer)proc.cast(value)).intValue());
		node.setSub(index);
		rootNode.addNode(node);
	}
	
	public void addInt(int value) {
		if(! initIntegerNode() ) return;
		rootNode.setValue(((Integer)proc.cast(value)).intValue());
	}
	
	public void addInteger(Integer value) {
		if(! initIntegerNode() ) return;
		rootNode.setValue(value.intValue());
	}
	
	public void addInteger(Integer value, int index) {
		if(! initIntegerList() ) return;
		CxsNode node = new CxsNode();
		node.setValue(value.intValue());
		node.setSub(index);
		rootNode.addNode(node);
	}
	
	private boolean initIntegerNode()
	{
		if(rootNode == null && proc == null)
		{
			rootNode = new CxsNode();
			proc = new CxpInteger();
			type = CDATA_TYPE_INTEGER;
		}
		else if( type != CDATA_TYPE_INTEGER )
		{
			return false;
		}
		return true;
	}
	
	private boolean initIntegerList()
	{
		if(rootNode == null && proc == null)
		{
			rootNode = new CxsNodeList();
			proc = new CxpInteger();
			type = CDATA_TYPE_INTEGER;
		}
		else if( type != CDATA_TYPE_INTEGER )
		{
			return false;
		}
		return true;
	}
	
	
	
	// Cxp:ContextData Element Data Processing
	protected abstract class CxProcess {
		public abstract byte[] castDown(Object obj);
		public Object cast(String str){ return null; };
		public Object cast(int i){ return null; };
	}
	
	private class CxpString extends CxProcess {
		public Object cast(String str){ return str; };
		public String cast(byte[] bytes) {
			return new String(bytes);
		}
		public byte[] castDown(Object obj){
			String str = (String)obj;
			StringBuffer sb = new StringBuffer(str);
			byte[] ret = new byte[sb.length()];
			for(int i=0, max=sb.length();i<max;i++)
			{
				ret[i] = (byte)sb.charAt(i);
			}
			return ret;
		}
	}
	
	private class CxpInteger extends CxProcess {
		public Object cast(int i){ return new Integer(i); };
		public Integer cast(byte[] bytes) {
			
			int iv, ix;
			// More than 4 bytes gives null, and an empty array reaches the default case. Each byte
			// is masked to be unsigned, so {0xFF,0xFF} gives 65535, while {0x80,0,0,0} wraps to
			// -2147483648.
			if(bytes.length > 4) return null;
			
			iv = 0; ix = 0;
			// Big-endian accumulation; each case falls through to the next
			switch(bytes.length)
			{
			case 4: iv *= 256; iv += (bytes[ix] & 0xFF); ix++;
			case 3: iv *= 256; iv += (bytes[ix] & 0xFF); ix++;
			case 2: iv *= 256; iv += (bytes[ix] & 0xFF); ix++;
			case 1:
				iv *= 256; iv += (bytes[ix] & 0xFF); ix++;
				break;
			default:
				iv = CDATA_INTEGER_ERROR;
				break;
			}
			return iv;
		}
		public byte[] castDown(Object obj){
			return null;
		}
	}
	
	// Cxs:ContextData Element Data Container
	protected abstract class CxStorage {
		/**
		 * The base methods return null or do nothing, so the single node and the list only differ
		 * where they override them.
		 */
		public abstract void clear();
		public abstract int getCount();
		public Object getValue() { return null; }
		public void setValue(Object obj) { }
		public byte[] getBytes() { return null; }
		public Enumeration elements() { return null; }
		public CxsNode getNext(Enumeration e) { return null; }
		public void addNode(CxsNode node) { }
		public Object getSubAt(int i) { return null; }
	}
	
	private class CxsNode extends CxStorage {
		private Object value = null;
		private Object subValue = null;
		public static final int CXSNODE_KEY_EMPTY  = 0;
		public static final int CXSNODE_OUTOFKEY = 1;
		public static final int CXSNODE_INKEY = 2;
		
		public void clear() { value = null; subValue = null; }
		/**
		 * A single node always counts as one entry, even when its value is null.
		 */
		public int getCount() { return 1; }
		
		public byte[] getBytes() { return (byte[])value; }
		public Object getValue() { return value; }
		public Object getSub() { return subValue; }
		public void setValue(Object obj) { value=obj; }
		public void setSub(Object obj) { subValue=obj; }
		public boolean isValid() {
			if(value == null){ return false; }
			else { return true; }
		}
	}
	
	private class CxsNodeList extends CxStorage {
		private Vector nodeList = null;
		public void clear() { nodeList.clear(); }
		public int getCount() { return nodeList.size(); }
		public Enumeration elements() {
			if(nodeList == null) return null;
			return nodeList.elements();
		}
		/**
		 * Advances the caller's enumeration, so calls on the same enumeration walk the list in
		 * order.
		 */
		public CxsNode getNext(Enumeration e) {
			if(e.hasMoreElements())
			{
				return (CxsNode)e.nextElement();
			}
			else
			{
				return null;
			}
		}
		public void addNode(CxsNode node) {
			if(nodeList == null)
			{
				nodeList = new Vector();
			}
			nodeList.add(node);
		}
		public Object getSubAt(int i) {
			// Vector.get throws ArrayIndexOutOfBoundsException for an index outside 0..size-1.
			CxsNode n = (CxsNode)nodeList.get(i);
			return n.getSub();
		}
		public CxsNode getAt(int i) {
			return (CxsNode)nodeList.get(i);
		}
	}
	
}
