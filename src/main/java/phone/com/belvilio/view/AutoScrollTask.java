package phone.com.belvilio.view;

/**
 * Moves the pager one page forward, jumping without animation back to page 0 after the last page.
 */
final class AutoScrollTask implements Runnable {
	final MyViewPager pager;

	AutoScrollTask(MyViewPager pager) {
		this.pager = pager;
	}

	@Override
	public final void run() {
		// Does nothing when detached or when pageIndex is 0 or 1, as there is nothing to cycle.
		if (!pager.attached || pager.pageIndex == 0 || pager.pageIndex == 1) {
			return;
		}
		int currentItem = pager.getCurrentItem();
		currentItem++;
		if (currentItem > pager.pageIndex - 1) {
			pager.setCurrentItem(0, false);
		} else {
			pager.setCurrentItem(currentItem, true);
		}
	}
}
