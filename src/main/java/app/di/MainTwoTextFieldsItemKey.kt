package app.di

import app.usecase2.TwoTextFieldsItem
import gh.o_2

class MainTwoTextFieldsItemKey : o_2<TwoTextFieldsItem>()
