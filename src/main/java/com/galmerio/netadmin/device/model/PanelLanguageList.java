/*
 * Stores one language string per row of npdm_panel_language_list. Each row is identified by a
 * FeatureKey whose moId and featureIndex map to mo_id and feature_index. The lazy printer link
 * reuses mo_id without writing it, so the key's moId decides which printer a row belongs to.
 */
package com.galmerio.netadmin.device.model;

import com.galmerio.netadmin.framework.ds.model.EntityBase;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * モデルクラス：パネル言語リスト
 */
@Entity
@Table(name = "npdm_panel_language_list")
public class PanelLanguageList extends EntityBase {

	/**
	 * @uml.property  name="key"
	 * @uml.associationEnd  
	 */
	@Id
    @AttributeOverrides( {
    	// The overrides bind the embedded key's properties to non-null columns. Both parts must be
    	// set before the row is persisted.
    	@AttributeOverride(name="moId", column = @Column(name = "mo_id", nullable = false)),
    	@AttributeOverride(name="featureIndex", column = @Column(name = "feature_index", nullable = false)),
    })
	private FeatureKey key;

	@Column(name = "language")
	private String language;

	/**
	 * @uml.property  name="printer"
	 * @uml.associationEnd  
	 */
	@ManyToOne(cascade = { CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH }, fetch = FetchType.LAZY)
	@JoinColumn(name = "mo_id", insertable = false, updatable = false)
	private Printer printer;

	/**
	 * コンストラクタ。
	 */
	public PanelLanguageList() {
		// Names the printer association for EntityBase as a string.
		super(new String[] {
			"printer",
		});
	}

	/**
	 * @return
	 * @uml.property  name="key"
	 */
	public FeatureKey getKey() {
		return key;
	}

	/**
	 * @param key
	 * @uml.property  name="key"
	 */
	public void setKey(FeatureKey key) {
		this.key = key;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	/**
	 * @return
	 * @uml.property  name="printer"
	 */
	public Printer getPrinter() {
		return printer;
	}

	/**
	 * @param printer
	 * @uml.property  name="printer"
	 */
	public void setPrinter(Printer printer) {
		// Has no effect on mo_id, because the join column is neither insertable nor updatable.
		// Change key.moId instead.
		this.printer = printer;
	}

}
