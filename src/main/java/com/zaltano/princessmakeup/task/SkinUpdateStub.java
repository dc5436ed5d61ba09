/*
 * Empty final class: it declares no fields or methods and has no behavior.
 */
package com.zaltano.princessmakeup.task;

public final class SkinUpdateStub {
}
