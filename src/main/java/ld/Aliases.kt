package ld

typealias e_2 = bh.e_2
