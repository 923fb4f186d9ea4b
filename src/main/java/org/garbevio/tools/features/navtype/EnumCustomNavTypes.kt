package org.garbevio.tools.features.navtype

import com.ramcosta.composedestinations.navargs.primitives.DestinationsEnumNavType
import org.garbevio.tools.core.model.CategoryToCheck

/**
 * One shared instance, created once and returned on every read.
 */
val categoryToCheckEnumNavType = DestinationsEnumNavType(CategoryToCheck::class.java)
