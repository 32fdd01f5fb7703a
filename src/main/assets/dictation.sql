CREATE TABLE nghe_nang_cao (row_id INTEGER PRIMARY KEY, tieu_de TEXT, text TEXT, link_mp3 TEXT, link_image TEXT, thich TEXT DEFAULT '0', id_book TEXT);
CREATE TABLE listening (row_id INTEGER PRIMARY KEY, tieu_de TEXT, text TEXT, link_mp3 TEXT, link_image TEXT, thich TEXT DEFAULT '0', id_book TEXT);
CREATE TEMP TABLE sample (k INTEGER PRIMARY KEY, title TEXT, body TEXT);
INSERT INTO sample VALUES
(0, 'Good Morning', 'Good morning! How are you today?*I am fine, thank you. I am going to work.*Have a good day!'),
(1, 'A Day at Work', 'I start work at eight in the morning.*I listen to my messages and speak with my team.*At the end of the day I go home.'),
(2, 'Travel Plans', 'We travel by train to the sea every summer.*The trip takes four hours.*We read a story and listen to music on the way.'),
(3, 'At the Restaurant', 'The food here is very good.*I would like the fish, please.*Thank you, the lesson of the day is: always try something new.'),
(4, 'Learning English', 'Listen to each lesson twice.*Write down every word you hear.*Then read the text and check your words.');
INSERT INTO nghe_nang_cao (row_id, tieu_de, text, link_mp3, link_image, thich, id_book)
WITH RECURSIVE n(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM n WHERE i < 160)
SELECT i, 'Dictation ' || i || ': ' || title, body, 'http://files.example/audio/lesson' || (i % 3 + 1) || '.mp3',
 'http://files.example/images/lesson.png', '0', (i - 1) / 40 + 1 FROM n JOIN sample ON k = i % 5;
INSERT INTO listening (row_id, tieu_de, text, link_mp3, link_image, thich, id_book)
WITH RECURSIVE n(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM n WHERE i < 571)
SELECT i, 'Listening ' || i || ': ' || title, body, 'http://files.example/audio/lesson' || (i % 3 + 1) || '.mp3',
 'http://files.example/images/lesson.png', '0', '' FROM n JOIN sample ON k = i % 5;
DROP TABLE sample;
