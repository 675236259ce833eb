package com.galmerio.netadmin.device.service.stubs.optional;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ArrayOfOptionFunction complex type.
 * 
 * <p>
 * 以下のスキーマ・フラグメントは、このクラス内に期待されるコンテンツを指定します。
 * 
 * <pre>
 * &lt;complexType name="ArrayOfOptionFunction">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="OptionFunction" type="{http://schemas.datacontract.org/2004/07/NetAdmin.Agent}OptionFunction" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfOptionFunction", namespace = "http://schemas.datacontract.org/2004/07/NetAdmin.Agent", propOrder = {
    "optionFunction"
})
public class ArrayOfOptionFunction {

    // Each OptionFunction becomes one repeated child element. Null entries are kept and written as
    // nil.
    @XmlElement(name = "OptionFunction", nillable = true)
    protected List<OptionFunction> optionFunction;

    /**
     * Gets the value of the optionFunction property.
     * 
     * 多くのオブジェクトは直接JAXBオブジェクト内にある通常のJavaListインタフェースを介して取得されるのに対し、ここにGet メソッドがない多くのオブジェクトが存在します。これは、プロパティ・モデルによって、そのまま変換可能なオブジェクトであることが決定されるためです。
     * 
     * たとえば、次のように追加して、getOptionFunction()メソッドを使用して取得リストの値を追加できます。
     * <p>
     * 次のJavaステートメントを返してください:
     * <pre>
     * getOptionFunction().add(newItem);
     * </pre>  
     * 
     * 
     * <p>
     * このGetメソッドは生きたオブジェクトを返すため、非破壊的で<code>setOptionFunction(List)</code>メソッドは存在しません。これがまさに求める動作です。
     * 
     * <p>
     * このクラスのオブジェクトを次のように修正します。<CODE>OptionFunction</CODE> オブジェクト。
     * <p>
     * 
     * 
     * @return 参照JavaListの
     * {@link OptionFunction }
     * 
     * 
     */
    public List<OptionFunction> getOptionFunction() {
        // Because of lazy creation, the getter never returns null and there is no setter; fill the
        // returned live list instead. An empty list and a never-touched list marshal the same way,
        // with no children.
        if (optionFunction == null) {
            optionFunction = new ArrayList<OptionFunction>();
        }
        // Returns the same list on every call, not a copy.
        return this.optionFunction;
    }

}
