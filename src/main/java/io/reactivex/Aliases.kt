/*
 * Gives RxJava's Single<T> the extra name t_2 in this package.
 */
package io.reactivex

typealias t_2<T> = Single<T>
