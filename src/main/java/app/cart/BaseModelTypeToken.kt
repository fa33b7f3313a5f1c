/*
 * Type token subclassing TypeReference with BaseModel as its type argument.
 */
package app.cart

import app.reflect.TypeReference
import com.elmerio.models.BaseModel

class BaseModelTypeToken : TypeReference<BaseModel>()
