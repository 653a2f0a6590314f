/*
 * EventMessage is a plain class, so two instances are equal only when they are the same object;
 * type and data default to empty strings but also accept null.
 */
package com.tellenor.jdelivery.base.bean

class EventMessage(var code: EventCode, var type: String? = "", var data: String?= "")
