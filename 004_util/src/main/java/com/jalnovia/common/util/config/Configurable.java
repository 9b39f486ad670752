/*
 * Marker type for objects registered with a Registrar under String keys.
 */
package com.jalnovia.common.util.config;

import com.jalnovia.common.util.Registrar;

public interface Configurable extends Registrar.Applicant<String> 
{
}
