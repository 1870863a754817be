/*
 * Drives the address screens against the stub shop server: the address manager list, the add and
 * edit form, and the map screen that picks a point. Each test starts from a logged-in manager
 * whose adapter has loaded. Child screens are opened from the intents their parent recorded, and
 * each result is passed back by hand with receiveResult, since Robolectric does not chain
 * activities by itself. Server data is read only inside synchronized(server) blocks.
 */
package com.j1j2.priverix.individualcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.j1j2.priverix.R;
import com.j1j2.priverix.Ui;
import com.j1j2.priverix.register.NewRegisterConfirmLocationActivity;
import com.shop.vo.ReceiverAddress;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import stubserver.ShopData;
import stubserver.ShopServer;
import testsupport.TestEnv;

/** The address manager, the address form and its map pick. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AddressJobsTest {
	private final ShopServer server = TestEnv.server();
	private final Application app = RuntimeEnvironment.getApplication();
	private AddressManagerActivity manager;

	/**
	 * The login state is set before the manager opens. The wait is needed because the adapter is
	 * still null until the address load has finished.
	 */
	@Before
	public void openManager() {
		TestEnv.loggedIn(app);
		manager = Ui.open(AddressManagerActivity.class, new Intent(app, AddressManagerActivity.class));
		TestEnv.waitFor(() -> manager.addressAdapter != null);
	}

	/**
	 * Builds a fresh row view with no recycled view, so a test can click a row's buttons without
	 * laying out the list.
	 */
	private View row(int position) {
		return manager.addressAdapter.getView(position, null, manager.listView);
	}

	/**
	 * The argument is compared with equals against both the id and the receiver name, so a boxed
	 * Integer finds by id and a String finds by name. It returns null when nothing matches, and
	 * the delete check relies on that.
	 */
	private ShopData.Address stored(Object idOrName) {
		synchronized (server) {
			for (ShopData.Address a : server.data.addresses) {
				if (idOrName.equals(a.AddressId) || idOrName.equals(a.ReceiverName)) {
					return a;
				}
			}
			return null;
		}
	}

	@Test
	public void aNewAddressIsPlacedByPoiSearchOnTheMapAndListed() {
		assertEquals(2, manager.addressAdapter.getCount());
		manager.getSupportActionBar().getCustomView().findViewById(R.id.address_manager_addBtn).performClick();
		// This recorded intent is used twice: once to open the form, and again at the end to
		// deliver the form's result to the manager.
		IntentForResult add = shadowOf(manager).getNextStartedActivityForResult();
		AddressAddNewActivity form = Ui.open(AddressAddNewActivity.class, add.intent);
		form.receiverNameEdit.setText("王五");
		form.receiverTelEdit.setText("13900000009");
		form.receiverAddressEdit.setText("松雅湖公园");
		form.locationText.performClick();
		IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
		NewRegisterConfirmLocationActivity map = Ui.open(NewRegisterConfirmLocationActivity.class, pick.intent);
		TextView where = (TextView) map.findViewById(R.id.new_register_confirm_location_coordinate);
		// The map text is "(longitude,latitude)"; the 28.2712 here is the latitude that is later
		// found stored on the server.
		TestEnv.waitFor(() -> where.getText().toString().equals("(113.1346,28.2712)"));
		map.findViewById(R.id.new_register_confirm_location_confirmBtn).performClick();
		// The map's result code and intent are handed to the form as its answer to the pick
		// request, which is how the form gets its coordinate.
		shadowOf(form).receiveResult(pick.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
		form.findViewById(R.id.address_addnew_save).performClick();
		TestEnv.waitFor(() -> form.saveResult != null);
		Ui.press("确定");
		// After a new address is saved and the dialog confirmed, the form ends with 10087.
		assertEquals(10087, shadowOf(form).getResultCode());
		ShopData.Address created = stored("王五");
		assertEquals("松雅湖公园 王五", created.Address + " " + created.ReceiverName);
		assertEquals(28.2712, created.Lat, 1e-6);
		// Passing 10087 back makes the manager reload, so its list grows from two rows to three.
		shadowOf(manager).receiveResult(add.intent, 10087, null);
		TestEnv.waitFor(() -> manager.addressAdapter.getCount() == 3);
	}

	@Test
	public void editingMakesTheDefaultDeletingRemovesAndUseReturnsTheAddress() {
		// Row 1 is the address with id 2, which the checks below read from the server.
		row(1).findViewById(R.id.address_manager_item_modifyBtn).performClick();
		IntentForResult edit = shadowOf(manager).getNextStartedActivityForResult();
		AddressAddNewActivity form = Ui.open(AddressAddNewActivity.class, edit.intent);
		assertEquals("长沙市岳麓区枫林三路66号", form.receiverAddressEdit.getText().toString());
		form.receiverNameEdit.setText("张三丰");
		form.findViewById(R.id.address_addnew_save).performClick();
		// Saving an edited address is waited on through setDefaultResult, not saveResult, and it
		// ends with that address marked as the default and result code 10086.
		TestEnv.waitFor(() -> form.setDefaultResult != null);
		Ui.press("确定");
		assertEquals(10086, shadowOf(form).getResultCode());
		assertTrue(stored(2).IsDefaultAddress);
		assertEquals("张三丰", stored(2).ReceiverName);

		// Deleting row 0 removes id 1 on the server and leaves a single row, so the next row(0) is
		// address 2.
		row(0).findViewById(R.id.address_manager_item_deleteBtn).performClick();
		TestEnv.waitFor(() -> stored(1) == null && manager.addressAdapter.getCount() == 1);

		// The use button ends the manager with 1000 and the chosen address serialised under
		// "address".
		row(0).findViewById(R.id.address_manager_item_useBtn).performClick();
		assertEquals(1000, shadowOf(manager).getResultCode());
		assertEquals(2, ((ReceiverAddress) shadowOf(manager).getResultIntent().getSerializableExtra("address")).getAddressId());
	}

	@Test
	public void aFormWithoutAMapPointIsRefused() {
		// Clicking the empty-list view also starts the form for a result.
		manager.findViewById(R.id.address_manager_activity_empty).performClick();
		AddressAddNewActivity form = Ui.open(AddressAddNewActivity.class,
				shadowOf(manager).getNextStartedActivityForResult().intent);
		form.receiverNameEdit.setText("王五");
		form.receiverTelEdit.setText("13900000009");
		form.receiverAddressEdit.setText("松雅湖公园");
		form.findViewById(R.id.address_addnew_save).performClick();
		// With no map point, saving shows this message instead of sending anything, so the server
		// still holds three addresses.
		Ui.inDialog("姓名、电话、地址、坐标不能为空");
		synchronized (server) {
			assertEquals(3, server.data.addresses.size());
		}
	}

	@Test
	public void anAddressTheSearchCannotFindIsPlacedByTheLocation() {
		// The map is opened directly with an address that the stub search does not find.
		NewRegisterConfirmLocationActivity map = Ui.open(NewRegisterConfirmLocationActivity.class,
				new Intent(app, NewRegisterConfirmLocationActivity.class).putExtra("address", "火星路1号"));
		// 100 ms lets the prompt appear before it is confirmed. The 4100 ms of simulated time then
		// let the location fix supply the point instead of a search result.
		Ui.idleFor(100);
		Ui.press("确定");
		Ui.idleFor(4100);
		assertEquals("(113.1177,28.2552)",
				((TextView) map.findViewById(R.id.new_register_confirm_location_coordinate)).getText().toString());
		map.findViewById(R.id.new_register_confirm_location_confirmBtn).performClick();
		// Confirming returns 1111 with the latitude in the "lat" extra.
		assertEquals(1111, shadowOf(map).getResultCode());
		assertEquals(28.2552, shadowOf(map).getResultIntent().getDoubleExtra("lat", 0), 1e-6);
	}
}
