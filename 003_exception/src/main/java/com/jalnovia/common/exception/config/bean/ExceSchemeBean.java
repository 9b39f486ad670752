package com.jalnovia.common.exception.config.bean;

import com.jalnovia.common.exception.core.scheme.IScheme;

import java.io.Serializable;

/**
 * One handling scheme: its id, an instance of its scheme class and its type (1 runs in the
 * caller).
 */
public class ExceSchemeBean implements Serializable {

	/**
	 * Holds an instance, not a class name; serializing the bean serializes it too, which fails
	 * unless its class is Serializable.
	 */
	private static final long serialVersionUID = -6270435176340918012L;

    private long schemeId;

    private IScheme scheme;

    private int schemeType;

    public long getSchemeId() {
        return schemeId;
    }

    public void setSchemeId(long schemeId) {
        this.schemeId = schemeId;
    }

    public IScheme getScheme() {
        return scheme;
    }

    public void setScheme(IScheme scheme) {
        this.scheme = scheme;
    }

    public int getSchemeType() {
        return schemeType;
    }

    public void setSchemeType(int schemeType) {
        this.schemeType = schemeType;
    }
}
