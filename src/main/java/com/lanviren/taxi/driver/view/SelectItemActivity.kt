/*
 * Sets the item-selection layout in onCreate and exposes two view fields, built without locking on
 * their first read by ItemViewFactory. Nothing in this class fills them or wires their clicks.
 */
package com.lanviren.taxi.driver.view

import core.ServiceContainer
import selection.ItemSelectionScreen
import android.os.Bundle
import com.lanviren.taxi.driver.R
import base.BaseDialogActivity
import views.ItemViewFactory

class SelectItemActivity : BaseDialogActivity(), ItemSelectionScreen {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    ServiceContainer.setContentLayout(this, R.layout.activity_select_item)
  }
  @JvmField val viewItem = lazy(LazyThreadSafetyMode.NONE, ItemViewFactory(this, 1))
  @JvmField val itemList = lazy(LazyThreadSafetyMode.NONE, ItemViewFactory(this, 0))
}
