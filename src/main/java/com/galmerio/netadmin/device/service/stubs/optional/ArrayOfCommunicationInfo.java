package com.galmerio.netadmin.device.service.stubs.optional;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ArrayOfCommunicationInfo complex type.
 * 
 * <p>
 * 以下のスキーマ・フラグメントは、このクラス内に期待されるコンテンツを指定します。
 * 
 * <pre>
 * &lt;complexType name="ArrayOfCommunicationInfo">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CommunicationInfo" type="{http://schemas.datacontract.org/2004/07/NetAdmin.Agent}CommunicationInfo" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfCommunicationInfo", namespace = "http://schemas.datacontract.org/2004/07/NetAdmin.Agent", propOrder = {
    "communicationInfo"
})
public class ArrayOfCommunicationInfo {

    // Wraps a repeated CommunicationInfo element. It is nillable, so a null entry in the list is
    // written as an xsi:nil item rather than dropped.
    @XmlElement(name = "CommunicationInfo", nillable = true)
    protected List<CommunicationInfo> communicationInfo;

    /**
     * Gets the value of the communicationInfo property.
     * 
     * 多くのオブジェクトは直接JAXBオブジェクト内にある通常のJavaListインタフェースを介して取得されるのに対し、ここにGet メソッドがない多くのオブジェクトが存在します。これは、プロパティ・モデルによって、そのまま変換可能なオブジェクトであることが決定されるためです。
     * 
     * たとえば、次のように追加して、getCommunicationInfo()メソッドを使用して取得リストの値を追加できます。
     * <p>
     * 次のJavaステートメントを返してください:
     * <pre>
     * getCommunicationInfo().add(newItem);
     * </pre>  
     * 
     * 
     * <p>
     * このGetメソッドは生きたオブジェクトを返すため、非破壊的で<code>setCommunicationInfo(List)</code>メソッドは存在しません。これがまさに求める動作です。
     * 
     * <p>
     * このクラスのオブジェクトを次のように修正します。<CODE>CommunicationInfo</CODE> オブジェクト。
     * <p>
     * 
     * 
     * @return 参照JavaListの
     * {@link CommunicationInfo }
     * 
     * 
     */
    public List<CommunicationInfo> getCommunicationInfo() {
        // The list is created on first access, so callers never get null. The returned list is the
        // live field: adding or removing entries changes what gets marshalled. A null field and an
        // empty list both produce no child elements.
        if (communicationInfo == null) {
            communicationInfo = new ArrayList<CommunicationInfo>();
        }
        return this.communicationInfo;
    }

}
