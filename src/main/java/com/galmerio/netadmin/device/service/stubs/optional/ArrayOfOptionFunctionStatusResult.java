package com.galmerio.netadmin.device.service.stubs.optional;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ArrayOfOptionFunctionStatusResult complex type.
 * 
 * <p>
 * 以下のスキーマ・フラグメントは、このクラス内に期待されるコンテンツを指定します。
 * 
 * <pre>
 * &lt;complexType name="ArrayOfOptionFunctionStatusResult">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="OptionFunctionStatusResult" type="{http://schemas.datacontract.org/2004/07/NetAdmin.Agent}OptionFunctionStatusResult" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfOptionFunctionStatusResult", namespace = "http://schemas.datacontract.org/2004/07/NetAdmin.Agent", propOrder = {
    "optionFunctionStatusResult"
})
public class ArrayOfOptionFunctionStatusResult {

    // Holds the repeated OptionFunctionStatusResult elements in document order. It is nillable, so
    // a null entry marshals as an xsi:nil element and unmarshals back to null.
    @XmlElement(name = "OptionFunctionStatusResult", nillable = true)
    protected List<OptionFunctionStatusResult> optionFunctionStatusResult;

    /**
     * Gets the value of the optionFunctionStatusResult property.
     * 
     * 多くのオブジェクトは直接JAXBオブジェクト内にある通常のJavaListインタフェースを介して取得されるのに対し、ここにGet メソッドがない多くのオブジェクトが存在します。これは、プロパティ・モデルによって、そのまま変換可能なオブジェクトであることが決定されるためです。
     * 
     * たとえば、次のように追加して、getOptionFunctionStatusResult()メソッドを使用して取得リストの値を追加できます。
     * <p>
     * 次のJavaステートメントを返してください:
     * <pre>
     * getOptionFunctionStatusResult().add(newItem);
     * </pre>  
     * 
     * 
     * <p>
     * このGetメソッドは生きたオブジェクトを返すため、非破壊的で<code>setOptionFunctionStatusResult(List)</code>メソッドは存在しません。これがまさに求める動作です。
     * 
     * <p>
     * このクラスのオブジェクトを次のように修正します。<CODE>OptionFunctionStatusResult</CODE> オブジェクト。
     * <p>
     * 
     * 
     * @return 参照JavaListの
     * {@link OptionFunctionStatusResult }
     * 
     * 
     */
    public List<OptionFunctionStatusResult> getOptionFunctionStatusResult() {
        // The list is created on first use, so this never returns null, even for a response with
        // no results. Callers can iterate without a null check but must still allow for null
        // entries.
        if (optionFunctionStatusResult == null) {
            optionFunctionStatusResult = new ArrayList<OptionFunctionStatusResult>();
        }
        // This is the live list, so changes made through it stay in this object.
        return this.optionFunctionStatusResult;
    }

}
