/*
 * Picks a random book suggestion in two stages. getSug scans the book sources on an io thread,
 * builds one FinderChild for each usable source from the first entry of its find rule, and chooses
 * one at random. getRandomSugBookName then runs that category search with a 15-second timeout and
 * passes one random BookSearch to the caller. The caller's observer is subscribed to both the scan
 * and the search, so it gets two onSubscribe calls, and on success its items and completion come
 * from the search.
 */
package com.rendalin.miiread.ui.extra.kanban;

import android.text.TextUtils;

import com.rendalin.miiread.ui.model.NetBookModel;
import com.briletec.bookread.data.model.book.BookSearch;
import com.briletec.bookread.data.model.source.SourceMbs;
import com.briletec.bookread.data.repo.SourceRepo;
import com.briletec.bookread.work.model.FinderChild;
import com.briletec.libapparch.data.observer.SimpleObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class RandomBookSugController {

    /**
     * Shared instance, created lazily by getInstance; the private constructor leaves getInstance
     * as the only way to obtain it.
     */
    private static RandomBookSugController controller = null;
    private RandomBookSugController() { }

    /**
     * Creates the instance on the first call; the null check runs before the lock is taken.
     */
    public static RandomBookSugController getInstance() {
        if(controller == null) {
            synchronized (RandomBookSugController.class) {
                controller = new RandomBookSugController();
            }
        }
        return controller;
    }
//    按FinderChild的发现地址查找书籍 随机取一本回调
    private void getRandomSugBookName(FinderChild finderChild,
                                      SimpleObserver<Object> valueCallback) {
        // The timeout follows subscribeOn, so a search with no item or terminal event within 15
        // seconds ends in a TimeoutException that reaches valueCallback through onError.
        NetBookModel.getInstance().findBook(finderChild.getKindUrl(),
                0, finderChild.getSourceUrl())
                .subscribeOn(Schedulers.io())
                .timeout(15, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<List<BookSearch>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The caller records this handle too, so cancelling it stops the search.
                        valueCallback.onSubscribe(d);
                    }
                    @Override
                    public void onComplete() {
                        // Completion is passed on even when no book was chosen, so an empty result
                        // reaches the caller only as onComplete.
                        valueCallback.onComplete();
                    }
                    @Override
                    public void onError(Throwable e) {
                        valueCallback.onError(e);
                    }
                    @Override
                    public void onNext(List<BookSearch> respRecommenddBookSugs) {
                        // A null or empty page emits nothing here; onComplete still follows.
                        if (respRecommenddBookSugs == null || respRecommenddBookSugs.isEmpty()) {
                            return;
                        }
                        Random rand = new Random();
                        // nextInt(size) gives an index from 0 to size - 1, such as 0 to 19 for 20
                        // results; the BookSearch itself is sent, which is why the callback is
                        // typed Object.
                        valueCallback.onNext(respRecommenddBookSugs.get(rand.nextInt(respRecommenddBookSugs.size())));
                    }
                });
    }

//    从有效书源的发现规则中随机选一个分类 获取推荐书籍
    public void getSug(SimpleObserver<Object> valueCallback) {
        // This body runs on an io thread because of subscribeOn; success is reported by the inner
        // search and not by this emitter.
        Observable.<Object>create(emitter -> {
            List<SourceMbs> bookSources
                    = new ArrayList<>(SourceRepo.INSTANCE.listSourceFinder());
            List<FinderChild> finderChildren = new ArrayList<>();
            for (SourceMbs bookSource : bookSources) {
                // Sources in either of the two named groups are left out.
                if (bookSource.containsGroup("删除", "失效")) {
                    continue;
                }
                try {
                    String finder = bookSource.getRuleFindUrl();
                    if (TextUtils.isEmpty(finder)) {
                        continue;
                    }
                    // Splits on runs of "&&" or newlines, so "A::u1&&B::u2\nC::u3" gives three
                    // entries and only "A::u1" is used; a rule that begins with a separator gives
                    // an empty first entry, which the trim check skips.
                    String[] finders = finder.split("(&&|\n)+");
                    if(finders.length == 0) {
                        continue;
                    }
                    finder = finders[0];
                    if(finder.trim().isEmpty()) {
                        continue;
                    }
//                    以::分隔 分类名::分类地址
                    String[] findReal = finder.split("::");
                    FinderChild finderChild = new FinderChild();
                    finderChild.setSourceName(bookSource.getBookSourceName());
                    finderChild.setSourceUrl(bookSource.getBookSourceUrl());
                    finderChild.setKindName(findReal[0]);
                    finderChild.setKindUrl(findReal[1]);
                    finderChildren.add(finderChild);
                } catch (Exception e) {
                    continue;
                }
            }
            bookSources.clear();
            // With no usable source, a fixed error message goes to the caller and no search
            // starts.
            if(finderChildren.size() == 0) {
                emitter.onError(new Throwable("获取推荐小说失败！"));
                emitter.onComplete();
                return;
            }

//            随机选取一个分类
            getRandomSugBookName(finderChildren.get(
                    Math.max(0,
                            Math.min(new Random().nextInt(finderChildren.size()),
                                    finderChildren.size() - 1))), valueCallback);
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(valueCallback);
    }
}
